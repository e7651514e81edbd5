package com.selsatra.Tansaku;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import java.util.Random;

class CustomSurfaceView extends SurfaceView
implements SurfaceHolder.Callback, Runnable {
	
	Paint paint = null;

	static int gameSec = 0; // 0 タイトル  1 街  2 探索
	static int tansaku_sec = 0; // 0 メイン  1 探索結果
	static int tan_mein_sec = 0;
	private int title_sec = 0; // 0 タイトル開始  2 キャラ作成
	private int mati_sec = 0; // 0 メイン  1 ステータス 2 武具屋 3 行く 
	private int bugu_sec = 0; // 0 メイン 1 武器ショップ 2 防具ショップ 3 カバン 4 カードショップ
	private int state_sec = 0;
	
	/**
	 * cardBuyFlg uses all three values; the other flags use only ON and OFF.
	 */
	private int ON = 1;
	private int OFF = 0;
	private int ERR = 2;
	private int shopPage = 0;

	private int goodsWindow = 0;
	private int goodsNum = 0;
	private int cardBuyFlg = OFF;
	private int getCardNum = 0;

	private int fadeFlg = OFF;
	private int fadeButton = OFF;
	private int kekkaPage = 0;
	
	private Bitmap grpButtom; //ボタン画像
	private Bitmap grpMesWin;  //メッセージウィンドウ画像
	private Bitmap grpCloseButtom; //閉じるボタン画像
	
	private float mDownX;
    private float mDownY;

	/**
	 * Static, so the player, owned items and section state are shared by every instance of this
	 * view.
	 */
	static Player[] playerData = {
		new Player("abcD",0,0,200,200,1.0,0.0,0.0,1.0,0.0,0.0,1.0,0.0,1.0,0.0,500,0,0,0,0,0,0,0)
	};
	
	static WeponData[] weponData;
	static ArmorData[] armorData;
	
	static CardData[] cardData;
	static BagData[] bagData;
	
	public static int[] shopDrawNum = new int[27];
	
	R.drawable rDrawable = new R.drawable();
	String baseCardName = "card";
	Bitmap[] cardImage = new Bitmap[1];
	Bitmap[] bgImage = new Bitmap[1];
	
	/**
	 * Indexed by item id: -1 means not owned and ON means owned.
	 */
	static ArrayList<Integer> pWepon = new ArrayList<Integer>();
	static ArrayList<Integer> pArmor = new ArrayList<Integer>();
	static ArrayList<Integer> pCard = new ArrayList<Integer>();
	
	/**
	 * Synchronized so touch state changes do not interleave with other synchronized access on this
	 * view.
	 */
	@Override
	public synchronized boolean onTouchEvent(MotionEvent event) {

		float d = Tansaku.metrics.density;

		switch(event.getAction()){
           case MotionEvent.ACTION_DOWN:
        	   int tx = (int)event.getX();
        	   int ty = (int)event.getY();
        	   // Taps are ignored while a fade is running, so a screen cannot change
        	   // mid-transition.
        	   if (fadeFlg == OFF) {
	        	   switch (gameSec) {
	        	   case 0://タイトル
	        		   switch (title_sec) {
	        		   case 0:
	        			   touchTitleStart(tx,ty);
	        			   break;
	        		   case 2://キャラ作成
	        			   touchCharMake(tx,ty);
	        			   break;
	        		   }
	        		   
	        		   break;
	        	   case 1://街画面
	        		   switch (mati_sec) {
	        		   case 0:
	        			   // These hit boxes must match the three buttons drawn in doDraw: 100 by
	        			   // 35 at y 20, 55 and 90. fadeButton records which one was tapped once
	        			   // the fade starts.
	        			   if (hitTestWH(density(20,d),density(20,d),tx,ty, density(100,d),density(35,d))) {
		        			   fadeFlg = ON; fadeButton=1;
		        		   } else if (hitTestWH(density(20,d),density(55,d),tx,ty, density(100,d),density(35,d))) {
		        			   fadeFlg = ON; fadeButton=2;
		        		   } else if (hitTestWH(density(20,d),density(90,d),tx,ty, density(100,d),density(35,d))) {
		        			   fadeFlg = ON; fadeButton=3;
		        		   }

	        			   break;
	        		   case 1:
	        			   for (int i=0; i<5; i++) {
	        				   if (hitTestWH(density(10+65*i,d),density(21,d),tx,ty,density(64,d),density(23,d))) {
	        					   // The tab is switched before the dispatch below, so the same
	        					   // tap is also passed to the newly selected tab's handler.
	        					   state_sec = i;
	        					   initState();
	        					   // Tab 4 opens no tab of its own; it starts the fade.
	        					   if (state_sec == 4) fadeFlg = ON;
	        					   break;
	        				   }
	        			   }
	        			   
	        			   switch(state_sec) {
	        			   case 0://ステータス
	        				   touchState(tx,ty);
	        				   break;
	        			   case 1://魔物図鑑
	        				   touchMamonoZukan(tx,ty);
	        				   break;
	        			   case 2://道具図鑑
	        				   touchItemZukan(tx,ty);
	        				   break;
	        			   case 3://カード図鑑
	        				   touchCardZukan(tx,ty);
	        				   break;
	        			   }
	        			   break;
	        		   case 2: //武具屋
	        			   for (int i=0; i<5; i++) {
	        				   if (hitTestWH(density(0+64*i,d),0,tx,ty,density(64,d),density(30,d))) {
	        					   int cnt = 0;
	        					   // The on-sale list is rebuilt each time a tab is tapped, and
	        					   // matching items are packed from slot 0. For example, if items
	        					   // 3 and 7 have sale == 1, slots 0 and 1 become 3 and 7.
	        					   for (int j=0; j<25; j++) shopDrawNum[j] = 0;
	        					   for (int j=0; j<=25; j++) {
	        						   if (i+1 == 1) { //武器
	        							   if (weponData[j].sale == 1) {
	        								   shopDrawNum[cnt] = j;
	        								   cnt++;
	        							   }
	        						   } else if (i+1 == 2) { //防具
	        							   if (armorData[j].sale == 1) {
	        								   shopDrawNum[cnt] = j;
	        								   cnt++;
	        							   }
	        						   }
	        					   }
	        					   goodsWindow = OFF; goodsNum = 0; bugu_sec = i+1; shopPage = 0;
	        					   // Tab 5 starts the fade instead of opening a shop.
	        					   if (bugu_sec == 5) fadeFlg = ON;
	        					   break;
	        				   }
	        			   }

	        			   switch(bugu_sec) {
	        			   case 1://武器ショップ
	        				   if (goodsWindow == OFF) { //共通
	        					   if (hitTestWH(density(48,d),density(170,d),tx,ty, density(22,d),density(21,d))) {
	        						   if (shopPage > 0) {
	        							   shopPage -= 10; if (shopPage < 0) shopPage = 0;
	        						   }
	        					   } else if (hitTestWH(density(252,d),density(170,d),tx,ty, density(22,d),density(21,d))) {
	        						   if (shopPage < 10) {
	        							   // shopPage only takes the values 0 or 10: page one
	        							   // shows slots 0..9, page two shows slots 10..19.
	        							   shopPage += 10; if (shopPage > 9) shopPage = 10;
	        						   }
	        					   }
	        					   for (int i=0; i<10; i++) {
	        						   if (shopPage+i < 25) {
	        							   // A slot value of 0 counts as empty and is not
	        							   // tappable.
	        							   if (shopDrawNum[shopPage+i] != 0) {
	        								   if (hitTestWH(density(77,d),density(78-14+i*25,d),tx,ty, density(165,d),density(20,d))) {
	        									   goodsNum = shopDrawNum[shopPage+i]; goodsWindow = ON;
	        								   }
	        							   }
	        						   }
	        					   }
	        				   } else if (goodsWindow == ON) {
	        					   // Buying needs both enough money and an id still marked -1,
	        					   // which means not owned. The cancel button below is checked
	        					   // either way.
	        					   if (playerData[0].money >= weponData[goodsNum].price && pWepon.get(weponData[goodsNum].id) == -1) { //所持金が十分にあれば
	        						   if (hitTestWH(density(55,d),density(286,d),tx,ty, density(80,d),density(45,d))) {
	        							   playerData[0].money -= weponData[goodsNum].price;
	        							   pWepon.set(weponData[goodsNum].id,ON);
	        							   goodsWindow = OFF;
	        						   }
	        					   }
	        					   if (hitTestWH(density(145,d),density(286,d),tx,ty, density(80,d),density(45,d))) goodsWindow = OFF;
	        				   }
		        			   break;
		        		   case 2:
		        			   if (goodsWindow == OFF) { //共通
	        					   if (hitTestWH(density(48,d),density(170,d),tx,ty, density(22,d),density(21,d))) {
	        						   if (shopPage > 0) {
	        							   shopPage -= 10; if (shopPage < 0) shopPage = 0;
	        						   }
	        					   } else if (hitTestWH(density(252,d),density(170,d),tx,ty, density(22,d),density(21,d))) {
	        						   if (shopPage < 10) {
	        							   shopPage += 10; if (shopPage > 9) shopPage = 10;
	        						   }
	        					   }
	        					   
	        					   for (int i=0; i<10; i++) {
	        						   if (shopPage+i < 25) {
	        							   if (shopDrawNum[shopPage+i] != 0) {
	        								   if (hitTestWH(density(77,d),density(78-14+i*25,d),tx,ty, density(165,d),density(20,d))) {
	        									   goodsNum = shopDrawNum[shopPage+i]; goodsWindow = ON;
	        								   }
	        							   }
	        						   }
	        					   }
		        			   } else if (goodsWindow == ON) {
	        					   if (playerData[0].money >= armorData[goodsNum].price && pArmor.get(armorData[goodsNum].id) == -1) { //所持金が十分にあれば
	        						   if (hitTestWH(density(55,d),density(286,d),tx,ty, density(80,d),density(45,d))) {
	        							   playerData[0].money -= armorData[goodsNum].price;
	        							   pArmor.set(armorData[goodsNum].id ,ON); 
	        							   goodsWindow = OFF;
	        						   }
	        					   }
	        					   if (hitTestWH(density(145,d),density(286,d),tx,ty, density(80,d),density(45,d))) goodsWindow = OFF;
	        				   }
		        			   break;
		        		   case 3://カバン
		        			   // Bag 4 is the last level. Below it, the next bag is always eBag +
		        			   // 1, and eBag takes that bag's id.
		        			   if (playerData[0].eBag != 4) {
		        				   if (playerData[0].money >= bagData[playerData[0].eBag+1].price) {
			        				   if (hitTestWH(density(77,d),density(226,d),tx,ty, density(80,d),density(45,d))) {
			        					   playerData[0].money -= bagData[playerData[0].eBag+1].price;
			        					   playerData[0].eBag = bagData[playerData[0].eBag+1].id;
			        					   bugu_sec = 0;
			        				   }
		        				   }
		        				   if (hitTestWH(density(167,d),density(226,d),tx,ty, density(80,d),density(45,d))) {
		        					   bugu_sec = 0;
		        				   }
		        			   }
		        			   break;
		        		   case 4:
		        			   int w = Tansaku.metrics.widthPixels;
		        			   int closeW = grpCloseButtom.getWidth();
		        			   // cardBuyFlg is three-way: OFF shows the buy screen, while ON or
		        			   // ERR shows the result with only a close button.
		        			   if (cardBuyFlg == OFF) {
			        			   if (playerData[0].money >= 500) {
				        			   if (hitTestWH(density(77,d),density(277,d),tx,ty, density(80,d),density(45,d))) {
				        				   // The 500 is deducted before the draw, so it is spent
				        				   // whatever card results, including a duplicate (ERR) or
				        				   // a missing image.
				        				   playerData[0].money -= 500;
				        				   // カードの確率で決める
				        				   int cardRand = (new Random()).nextInt(1000);
				        				   cardLoop:
				        				   for (int i=0; i<52; i++) {
				        					   // Takes the first card, scanning from index 0, whose
				        					   // kakuritu is at or below the roll in 0..999. The
				        					   // table order decides which card wins. For example,
				        					   // with a roll of 420, a card at index 0 with
				        					   // kakuritu 0 always matches first.
				        					   if (cardData[i].kakuritu <= cardRand) {
				        						   getCardNum=i;
				        						   int iResId =
									    			UtilR.getResouceId(rDrawable, baseCardName + getCardNum);
									    			// With no drawable named "card" plus the index, the
									    			// loop stops and cardBuyFlg stays OFF.
									    			if (iResId == -1) {
									    				break cardLoop;
									    			}
									    			cardImage[0] = BitmapFactory.decodeResource(getResources(),iResId);
									    			// -1 in pCard means not owned. Stats are added only
									    			// on the first copy, so a duplicate card never
									    			// stacks its bonus.
									    			if (pCard.get(getCardNum) == -1) {
				        						   		pCard.set(getCardNum,ON);
				        						   		playerData[0].cStr += cardData[getCardNum].str;
				        						   		playerData[0].cVit += cardData[getCardNum].vit;
				        						   		playerData[0].cAgi += cardData[getCardNum].agi;
				        						   		playerData[0].cLuk += cardData[getCardNum].luk;
				        						   		cardBuyFlg = ON;
				        					   		} else if (pCard.get(getCardNum) != -1){
				        					   			cardBuyFlg = ERR;
				        					   		}
				        					   		break cardLoop;
				        					   }
				        				   }
				        				   
				        				   goodsWindow = OFF;
				        			   }
			        			   }
			        			   if (hitTestWH(density(167,d),density(277,d),tx,ty, density(80,d),density(45,d))) {
		        					   bugu_sec = 0;
		        					   cardBuyFlg = OFF;
			        			   }
		        			   } else {
		        				   // Any close from the result clears the drawn card and goes back
		        				   // to the shop menu.
		        				   if (hitTestWH(w/2-closeW/2,density(286,d),tx,ty,density(70,d),density(25,d))) {
		        					   getCardNum = 0;
		        					   bugu_sec = 0;
		        					   cardBuyFlg = OFF;
		        				   }
		        			   }
		        			   break;
		        		   }
	        			   break;
	        		   case 3://ダンジョンへ行くかどうか
	        			   touchGo(tx,ty);
	        			   break;
	        		   }
	        		   break;
	        	   case 2://探索画面
	        		   switch (tansaku_sec) {
	        		   case 0:
	        			   switch (tan_mein_sec) {
	        			   case 1:
	        				   break;
	        			   }
	        			   break;
	        		   case 1: //探索結果
	        	            mDownX = event.getX();
	        	            mDownY = event.getY();
	        				touchEventTansakuEnd(tx,ty);
	        			   break;
	        		   }
               
	        		   break;
	        	   }
        	   }
    		break;
           case MotionEvent.ACTION_MOVE:
        	   int tx2 = (int)event.getX();
        	   int ty2 = (int)event.getY();
        	   if (fadeFlg == OFF) {
	        	   switch (gameSec) {
	        	   case 0://タイトル
	        		   switch (title_sec) {
	        		   case 0:
	        			   
	        			   break;
	        		   }
	        		   
	        		   break;
	        	   case 1://街画面
	        		   switch (mati_sec) {
	        		   case 0:
	        			   break;
	        		   case 1:
	        			   switch(state_sec) {
	        			   case 0://ステータス
	        				   break;
	        			   }
	        			   break;
	        		   case 2: //武具屋
	        			   switch(bugu_sec) {
	        			   case 1://武器ショップ
		        			   break;
		        		   case 2:
		        			   break;
		        		   case 3://カバン
		        			   break;
		        		   case 4:
		        			   break;
		        		   }
	        			   break;
	        		   case 3://ダンジョンへ行くかどうか
	        			   break;
	        		   }
	        		   break;
	        	   case 2://探索画面
	        		   switch (tansaku_sec) {
	        		   case 0:
	        			   switch (tan_mein_sec) {
	        			   case 1:
	        				   break;
	        			   }
	        			   break;
	        		   case 1: //探索結果
	        				   // While kekkaPage is OFF, the whole screen slides. Otherwise only
	        				   // drags inside the result list area scroll the items.
	        				   if (kekkaPage == OFF) { 
	        				   actionSraid(event); 
	        			   } else {
	        				   if (hitTestWH(0,density(62,d),tx2,ty2,density(165,d),density(318,d))) { //結果が出てる
	        				   	actionSraidItem(event);
	        				   }
	        			   }
	        			   break;
	        		   }
               
	        		   break;
	        	   }
        	   }
    		break;
        }
		// Returning true on ACTION_DOWN keeps the view receiving the ACTION_MOVE events handled
		// above.
		return true;
	}
	
	static long timeLag = 0;
    
	@Override
	public void run() {
		runTime();
		runTime2();
		runMain();
	}

	private void doDraw(SurfaceHolder holder) {
        Canvas canvas = holder.lockCanvas();
	    
	    // lockCanvas does not keep the previous frame's pixels, so the whole surface is cleared
	    // and redrawn every frame.
	    canvas.drawColor(Color.BLACK); //背景を初期化
		
		int w = Tansaku.metrics.widthPixels;
		int h = Tansaku.metrics.heightPixels;
		float d = Tansaku.metrics.density;
		
		int buguMesW = grpMesWin.getWidth();
		
		int buguMesH = grpMesWin.getHeight();

		switch (gameSec) {
		case 0://タイトル
			switch (gameSec) {
			case 0://タイトル
				switch (title_sec) {
        		case 0:
        			drawTitleStart(canvas,d);
        			break;
        		case 2://キャラ作成
        			drawCharMake(canvas,d);
        			break;
        		}

				break;
			}

			break;
		case 1://街画面
			switch (mati_sec) {
			case 0:
				canvas.drawBitmap(bgImage[0], 0, 0, null);
				canvas.drawBitmap(grpMesWin, density(7,d),density(315,d), null); // ウィンドウ枠表示
				paint.setColor(Color.WHITE);
		        paint.setTextSize(densitySize(14,d));
				String str = "行動を選択して下さい。";
				canvas.drawText(str, density(25,d), density(340,d), paint);

				canvas.drawBitmap(grpButtom, density(20,d),density(20,d), null); 
				str = "ステータス";
				canvas.drawText(str, density(33,d), density(39,d), paint);
				canvas.drawBitmap(grpButtom, density(20,d),density(55,d), null); 
				str = "武具屋";
				canvas.drawText(str, density(47,d), density(74,d), paint);
				canvas.drawBitmap(grpButtom, density(20,d),density(90,d), null); 
				str = "冒険に出る";
				canvas.drawText(str, density(33,d), density(109,d), paint);
				break;
			case 1:
				drawState(canvas);
				break;
			case 2:
				drawBugu(canvas,w,h);
				break;
			case 3:
				drawGo(canvas);
				break;
			}
			break;
		case 2://探索画面
			drawTansaku(canvas);
			break;
		}

        // This overlay is drawn after the current screen so it covers it while timeLag is above
        // zero.
        if (timeLag > 0) { //時間調整中のウィンドウ表示
	        paint.setARGB(100,128,128,128);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(0, 0, density(320,d), density(480,d), paint);
			
			canvas.drawBitmap(grpMesWin, density(w/2-buguMesW/2,d),density(h/2-buguMesH/2,d), null); 
			paint.setColor(Color.WHITE);
	        paint.setTextSize(densitySize(18,d));
	        String str = "時間を調整しています";
	        canvas.drawText(str, density(w/2-90,d), density(233,d), paint);
	        str = "しばらくお待ち下さい";
	        canvas.drawText(str, density(w/2-90,d), density(260,d), paint);
		}
		// The fade is drawn last so it sits over every screen and over the waiting overlay.
		drawFadeOut(canvas);
        // Every lockCanvas must be paired with this post, or the surface stays locked.
        holder.unlockCanvasAndPost(canvas);
	}
}
