package com.selsatra.Tansaku;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;

class CustomSurfaceView extends SurfaceView
							   implements SurfaceHolder.Callback, Runnable{
	// インスタンスフィールド
	static PlaceData[] placeData;
	/**
	 * Only index 0 is ever read or written.
	 */
	static Player[] playerData = {new Player("abcD", 0, 0, 200, 200, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 1.0, 0.0,
			500, 0, 0, 0, 0, 0, 0, 0)};
	static ArrayList<Integer> pPlaceEnd = new ArrayList<>();
	public static int loadStartNum;
	Paint paint = null;
	private int ON = 1;
	private int OFF = 0;
	private int ERR = 2;
	
	//キャラクター作成調整用
	private int strMode = 0;			//名前を入力するモード
	private int nameCursol = 0;
	String[] myName = {"","","","",""};
	String name = "";
	int mySex = 0;
	String[] sexName = {"", "男性", "女性"};
	int enterFlg = 0;
	
	private int DataDrawFlg = 0;
	private int DataDrawNum = 0;
	
	String[] sakusenName = {"逃走はしない", "危なくなったら逃走", "常に逃走" };
	String[] timeName = { "１５分", "３０分", "１時間", "３時間", "８時間" } ;

	private int goWindowOpenFlg = OFF;
	private int goPlaceCheckFlg = OFF;
	private int goTempPlace = OFF;
	private int fadeSwitch = OFF;
	private int fadeFlg = OFF;

	Bitmap[] bgImage = new Bitmap[1];	  //背景画像
	Bitmap[] mtbgImage = new Bitmap[1];	  //探索地確認窓の近景画像

    private Bitmap grpButtom;
	private Bitmap grpBuguHead;
    private Bitmap grpChangeWindow;
	private Bitmap grpCloseButtom;
	private Bitmap grpKakuninWindow;
    private Bitmap grpTansakuWindow;
	private Bitmap grpSyosaiWindow;
    private Bitmap grpSelectButton;
	private Bitmap grpCharMakeHead;
	private Bitmap grpCharMakeButton;
    
	private void drawCharMake(Canvas canvas , float den) {
		int h = Tansaku.metrics.heightPixels;
		int w = Tansaku.metrics.widthPixels;
		int closeW = grpCloseButtom.getWidth();
        int imgWeight = grpCharMakeButton.getWidth();
        int ketteiW = grpBuguHead.getWidth();
        int kakuninW = grpKakuninWindow.getWidth();
        int kakuninH = grpKakuninWindow.getHeight();
        String str;

		float d = Tansaku.metrics.density;

		canvas.drawBitmap(bgImage[0], 0, 0, null);
		canvas.drawBitmap(grpCharMakeHead,0 , 0, null);

		paint.setARGB(100, 90, 90, 90);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(density(10,d), density(40,d), density(310,d), density( 280,d), paint);
		paint.setColor(Color.WHITE);
		paint.setTextSize(densitySize(17,d));
		str = "冒険者の名前と性別を教えて下さい";
		// Centering assumes each character is as wide as the text size (17dp here, 14dp below), so
		// a 4-character label at size 14 is shifted left by 28dp.
		canvas.drawText(str, w/2 -density(str.length()*17/2,d), density(22,d), paint);
		paint.setTextSize(densitySize(14,d));
		
		// 名前
		canvas.drawBitmap(grpCharMakeButton, w/2 - imgWeight/2, density(45,d), null);
		str = "名前を入力して下さい";
		canvas.drawText(str, w/2 -density(str.length()*14/2,d), density(63,d), paint);
		paint.setTextSize(densitySize(23,d));
		for(int i=0; i<myName.length; i++)
			canvas.drawText(myName[i], w/2 - density(62,d) + density(25*i,d), density(100,d), paint);
		// The cursor uses the same 25dp slot spacing as the name characters above, so nameCursol
		// must stay within 0..4 to sit under a slot.
		canvas.drawText("＿", w/2 - density(62,d) + density(25*nameCursol,d), density(100,d), paint);
		//ボタンの配置
		for(int i=0; i<5; i++)
			for(int j=0; j<10; j++)
				canvas.drawText(nameStr[strMode][i][j], density(30+j*25+j/5*15,d), density(135+i*25,d), paint);
		if(strMode == 0)
			canvas.drawText("カタカナ", density(45,d), density(270,d), paint);
		if(strMode == 1)
			canvas.drawText("ひらがな", density(45,d), density(270,d), paint);
		canvas.drawText("１文字戻る", density(170,d), density(270,d), paint);
			
		// 性別
		paint.setARGB(100, 90, 90, 90);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(density(10,d), density(290,d), density(310,d), density(365,d), paint);
		paint.setColor(Color.WHITE);
		paint.setTextSize(densitySize(14,d));
		
		canvas.drawBitmap(grpCharMakeButton, w/2 - imgWeight/2, density(300,d), null);
		str = "性別を選んで下さい";
		canvas.drawText(str, w/2 - density(str.length()*14/2,d), density(318,d), paint);
		canvas.drawBitmap(grpCloseButtom, w/2 - w/6 - closeW/2, density(330,d), null);
		canvas.drawBitmap(grpCloseButtom, w/2 + w/6 - closeW/2, density(330,d), null);
		canvas.drawText("男性", w/2 - w/6 - density(14,d), density(347,d), paint);
		canvas.drawText("女性", w/2 + w/6 - density(14,d), density(347,d), paint);
		
		//決定ボタン
		canvas.drawBitmap(grpBuguHead, w/2 - ketteiW/2, density(370,d), null);
		canvas.drawText("決定", w/2 - density(14,d), density(390,d), paint);
		
		if(mySex == 1){
			paint.setARGB(255, 255, 0, 0);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(4);
			canvas.drawRect(w/2 -w/6 - closeW/2, density(330,d), w/2 -w/6 - closeW/2 + density(70,d), density(355,d), paint);
		} else if(mySex == 2){
			paint.setARGB(255, 255, 0, 0);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(density(4,d));
			canvas.drawRect(w/2 +w/6 - closeW/2, density(330,d), w/2 +w/6 - closeW/2+ density(70,d), density(355,d), paint);
		}
		
		// The paint is shared, so stroke width and style are put back after the selection outline;
		// otherwise later text would be drawn as outlines.
		paint.setStrokeWidth(1);
		paint.setStyle(Paint.Style.FILL);
		
		if(enterFlg == ON){
			canvas.drawBitmap(grpKakuninWindow, w/2 -kakuninW/2, h/2 -kakuninH/2-density(25,d), null);
			paint.setColor(Color.WHITE);
			canvas.drawText("名前：" + name , density(80,d), density(175,d), paint);
			canvas.drawText("性別：" + sexName[mySex], density(80,d), density(200,d), paint);
			canvas.drawText("でよろしいですか？", w/2 -density(63,d), density(225,d), paint);
			
			canvas.drawBitmap(grpCloseButtom, w/2 -w/6 - closeW/2, density(295,d), null);
			canvas.drawBitmap(grpCloseButtom, w/2 +w/6 - closeW/2, density(295,d), null);
			canvas.drawText("はい", w/2 -w/6 -density(14,d), density(312,d), paint);
			canvas.drawText("いいえ", w/2 +w/6 -density(21,d), density(312,d), paint);
		}else if(enterFlg == ERR){
			canvas.drawBitmap(grpKakuninWindow, w/2 -kakuninW/2, h/2 -kakuninH/2-density(25,d), null);
			paint.setColor(Color.WHITE);
			// Either or both messages can show: one for an empty first name slot and one for mySex
			// still 0, which is also the empty entry of sexName.
			if(myName[0].equals("")) 
				canvas.drawText("名前が入力されていません", w/2 -density(84,d), density(175,d), paint);
			if(mySex == 0)
				canvas.drawText("性別が選択されていません", w/2 -density(84,d), density(200,d), paint);
			
			canvas.drawBitmap(grpCloseButtom, w/2 - closeW/2, density(295,d), null);
			canvas.drawText("戻る", w/2 -density(14,d), density(312,d), paint);
		}
	}
	
	/**
	 * Touch and draw handlers are synchronized on this view so flags do not change partway through
	 * a frame.
	 */
	synchronized private void touchGo(int tx, int ty){
        int w = Tansaku.metrics.widthPixels;
        int buttonW = grpButtom.getWidth();
        int syosaiW = grpSyosaiWindow.getWidth();
        int closeW = grpCloseButtom.getWidth();
		float d =  Tansaku.metrics.density;
		if(goPlaceCheckFlg == OFF){
			if(goWindowOpenFlg == OFF){
				// These hit boxes must match the button positions drawn in drawGo: 20dp left, at
				// 20, 55 and 90dp down, 97 by 30dp.
				if( hitTestWH(   density(20,d) , density( 20,d) , tx , ty , density(97,d), density(30,d) ))
					goWindowOpenFlg = 1;
				else if( hitTestWH(   density(20,d) , density( 55,d) , tx , ty , density(97,d), density(30,d) ))
					goWindowOpenFlg = 2;
				else if( hitTestWH(   density(20,d) , density( 90,d) , tx , ty , density(97,d), density(30,d) ))
					goWindowOpenFlg = 3;
				else if( hitTestWH(   w/2 - buttonW/2 , density( 145,d) , tx , ty , density(97,d), density(30,d) )){
                    // goTempPlace reuses OFF (0) as its reset value, so 0 also stands for place
                    // index 0; the reset below leaves place 0 as the pending choice.
                    if(goTempPlace == 0) {
                        loadTbgGrp(this.getResources() , goTempPlace);
                        playerData[0].nowPlace = goTempPlace;
                        goWindowOpenFlg = OFF;
                        goPlaceCheckFlg = OFF;
                    }
					goTempPlace = OFF;
					fadeSwitch = 0;
					fadeFlg = ON;
				}else if(hitTestWH(   w/2 - buttonW/2 , density( 180,d) , tx , ty , density(97,d), density(30,d) )){
					goTempPlace = OFF;
					fadeSwitch = 1;
					fadeFlg = ON;
				}
			}else if(goWindowOpenFlg == 1){			//ワールドマップイメージ出力
				// Rows mirror drawGo: baseline at i*20+35, so the box starts 14dp higher and is
				// 20dp tall; placeData needs at least 18 entries.
				for(int i=0;i<18;i++){
					String str = placeData[i].name;
					if( hitTestWH(   w/2 - density( str.length()*14/2 , d) , 
							density( i*20+35-14 , d) , tx , ty , density(str.length()*14 , d), density( 20 , d) )){
						// Area -1 can always be picked; any other area only once its id is in
						// pPlaceEnd, the same rule drawGo uses to show the name or "？？？？".
						if(placeData[i].area == -1){
                            loadMtbgGrp(this.getResources(), i);
							goPlaceCheckFlg = ON;
							goTempPlace = i;
							// Returning after the first hit keeps one tap from selecting more than
							// one row.
							return;
						}else{
							if(pPlaceEnd.contains(placeData[i].area) ){
                                loadMtbgGrp(this.getResources(), i);
								goPlaceCheckFlg = ON;
								goTempPlace = i;
								return;
							}
						}
					}
				}
			}else if(goWindowOpenFlg == 2){
				for(int i=0;i<3;i++){
					String str = sakusenName[i];
					if( hitTestWH(   w/2 - density( str.length()*14/2 , d) , 
							density( i*45+70-14 , d) , tx , ty , density(str.length()*14 , d), density( 20 , d) )){
						playerData[0].nowSakusen = i;
						goWindowOpenFlg = OFF;
						return;
					}
				}
				
			}else if(goWindowOpenFlg == 3){
				for(int i=0;i<5;i++){
					String str = timeName[i];
					if( hitTestWH(   w/2 - density( str.length()*14/2 , d) , 
							density( i*40+45-14 , d) , tx , ty , density(str.length()*14 , d), density( 20 , d) )){
						playerData[0].nowTime = i;
						goWindowOpenFlg = OFF;
						return;
					}
				}
			}
		}else{
			// The left button sits a quarter of the window width in from its left edge and commits
			// the pending place; the right one only cancels.
			if( hitTestWH(   w/2 - syosaiW/2 + syosaiW/4 - closeW/2 , density( 231,d) , tx , ty , density(70,d), density(25,d) )){
                loadTbgGrp(this.getResources(), goTempPlace);
				playerData[0].nowPlace = goTempPlace;
				goWindowOpenFlg = OFF;
				goPlaceCheckFlg = OFF;
			}
			if( hitTestWH(   w/2 + syosaiW/2 - syosaiW/4 - closeW/2 , density(231,d) , tx , ty , density(70,d), density(25,d) )){
				goPlaceCheckFlg = OFF;
				goTempPlace = OFF;
			}
		}
	}
	
	synchronized private void drawGo(Canvas canvas){
		int w = Tansaku.metrics.widthPixels;
        int buttonW = grpButtom.getWidth();
		int closeW = grpCloseButtom.getWidth();
        int selectW = grpSelectButton.getWidth();
		int h = Tansaku.metrics.heightPixels;
		int winW = grpChangeWindow.getWidth();
		int kakuninW =  grpKakuninWindow.getWidth();
		int kakuninH =  grpKakuninWindow.getHeight();
        int syosaiW = grpSyosaiWindow.getWidth();
		float d = Tansaku.metrics.density;

		// The full-screen background is drawn first so each frame covers the previous one.
		canvas.drawBitmap(bgImage[0], 0, 0, null);
		
		paint.setColor(Color.WHITE);
		canvas.drawBitmap(grpButtom, density( 20 , d) , density( 20 , d), null);
		String str = "探索地設定";
		canvas.drawText( str, 
				density( 48 -str.length()*14/2 +20 , d) , density( 39 , d), paint);
		canvas.drawBitmap(grpSelectButton, density( 130 , d) , density( 20 , d), null);
		// nowPlace, nowSakusen and nowTime index the name arrays; touchGo only assigns them within
		// 0..17, 0..2 and 0..4.
		str = placeData[playerData[0].nowPlace].name;
		canvas.drawText( str, 
				density( 68 - str.length()*14/2 + 130 , d) , density( 39 , d), paint);
		canvas.drawBitmap(grpButtom, density( 20 , d) , density( 55 , d), null );
		str = "作戦設定";
		canvas.drawText( str, 
				density( 48 -str.length()*14/2 +20 , d) , density( 74 , d), paint);
		canvas.drawBitmap(grpSelectButton, density( 130 , d) , density( 55 , d), null);
		str = sakusenName[playerData[0].nowSakusen];
		canvas.drawText( str, 
				density( 68 - str.length()*14/2 + 130 , d) , density( 74 , d), paint);
		canvas.drawBitmap(grpButtom, density( 20 , d) , density( 90 , d), null );
		str = "時間設定";
		canvas.drawText( str, 
				density( 48 -str.length()*14/2 +20 , d) , density( 109 , d), paint);
		canvas.drawBitmap(grpSelectButton, density( 130 , d) , density( 90 , d), null);
		str = timeName[playerData[0].nowTime];
		canvas.drawText( str, 
				density( 68 - str.length()*14/2 + 130 , d) , density( 109 , d), paint);
		canvas.drawBitmap(grpButtom, w/2 - buttonW/2 , density( 145 , d), null );
		str = "出発";
		canvas.drawText( str, 
				w/2 - density( str.length()*14/2 , d) , density( 164 , d), paint);
		canvas.drawBitmap(grpButtom, w/2 - buttonW/2 , density( 180 , d), null );
		str = "街に戻る";
		canvas.drawText( str, 
				w/2 - density( str.length()*14/2 , d) , density( 199 , d), paint);
		
		if(goWindowOpenFlg == 1){			//ワールドマップ表示
			canvas.drawBitmap(grpTansakuWindow, w/2 - winW/2 , density(10,d), null);
			paint.setColor(Color.WHITE);
			for(int i=0;i<18;i++){
				str = placeData[i].name;
				
				if(placeData[i].area == -1){										//タウンの場合は名前を出力
					canvas.drawText(str, 
							w/2 - density( str.length()*14/2 , d) , density( i*20+35 , d), paint);
				}else{
					if(pPlaceEnd.contains(placeData[i].area) ){
						 canvas.drawText(str, w/2 - density( str.length()*14/2 , d) , 
								density( i*20+35 , d), paint);
					}else
						 canvas.drawText("？？？？", w/2 - density( 28  , d) , density( i*20+35 , d), paint);
				}
			}
		}else if(goWindowOpenFlg == 2){								//作戦設定
			canvas.drawBitmap(grpKakuninWindow, w/2 - kakuninW/2 ,density( 15 , d), null);
			paint.setColor(Color.WHITE);
			for(int i=0;i<3;i++){
				str = sakusenName[i];
				canvas.drawText(str, 
						w/2 - density( str.length()*14/2 , d) , density( i*45+70 , d), paint);
			}
		}else if(goWindowOpenFlg == 3){								//時間設定
			canvas.drawBitmap(grpKakuninWindow, w/2 - kakuninW/2 ,density( 15 , d), null);
			paint.setColor(Color.WHITE);
			for(int i=0;i<5;i++){
				str = timeName[i];
				canvas.drawText(str, 
						w/2 - density( str.length()*14/2 , d) , density( i*40+45 , d), paint);
			}
		}
		
		// Drawn after the world map window, which stays open (goWindowOpenFlg is still 1), so the
		// confirmation appears on top of it.
		if(goPlaceCheckFlg == ON){
			int mtbgW = mtbgImage[0].getWidth();
			canvas.drawBitmap(grpSyosaiWindow, w/2 -syosaiW/2, density( 15 ,d), null);
			canvas.drawBitmap(mtbgImage[0], w/2 -mtbgW/2, density( 25 ,d), null);
			paint.setColor(Color.WHITE);
			canvas.drawText("名称：" + placeData[goTempPlace].name, 
					w/2 -mtbgW/2 + density( 10 ,d), density( 200 ,d), paint);
			canvas.drawText("魔物の強さ：",
					w/2 -mtbgW/2 + density( 10,d), density( 220 ,d),paint);
			// One star per level, 13dp apart.
			for(int i=0;i<placeData[goTempPlace].level;i++ )
				canvas.drawText("★" , w/2 -mtbgW/2 + density( 58 + 34 ,d)+ density( i*13 ,d), 
						density( 220 ,d), paint);
			canvas.drawBitmap(grpCloseButtom, w/2 - syosaiW/2 + syosaiW/4 - closeW/2, density( 231 ,d), null);
			canvas.drawBitmap(grpCloseButtom, w/2 + syosaiW/2 - syosaiW/4 - closeW/2, density( 231 ,d), null );
			paint.setColor(Color.WHITE);
			paint.setTextSize(densitySize(14,d));
			str = "決定";
			canvas.drawText(str, w/2 - syosaiW/2 + syosaiW/4 - density(str.length()*14/2 ,d), 
					density( 231 +18 ,d), paint);
			str = "やめる";
			canvas.drawText(str, w/2 + syosaiW/2 - syosaiW/4 - density(str.length()*14/2 ,d), 
					density( 231 +18 ,d), paint);
		}
	}

	synchronized private void touchMamonoZukan(int tx, int ty){
		float d = Tansaku.metrics.density;
		int w = Tansaku.metrics.widthPixels;
        int imgWeight = grpSelectButton.getWidth();

		if(hitTestWH(w/2 -imgWeight/2 -density(45,d), density(300,d),
				tx, ty, density(30,d), density(30,d)) ){
			// Hiding the detail view on every page change keeps it from showing an entry that is
			// no longer listed.
			DataDrawFlg = OFF;
			// Paging steps by 5 over 100 entries and wraps at both ends: 0 - 5 = -5 becomes 95,
			// and 95 + 5 = 100 becomes 0 below, so the first row index is always a multiple of 5
			// in 0..95.
			loadStartNum -= 5;
			if(loadStartNum< 0 ) loadStartNum = 95;
		}
		if(hitTestWH(w/2 -imgWeight/2 -density(45,d) + density(200,d), density(300,d),
				tx, ty, density(30,d), density(30,d)) ){
			DataDrawFlg = OFF;
			loadStartNum += 5;
			if(loadStartNum > 99) loadStartNum = 0;
		}
		
		// Row i loads entry loadStartNum + i, so indexes stay in 0..99; break stops once a single
		// row is hit.
		for(int i=0;i<5;i++){
			if(hitTestWH(w/2 -imgWeight/2 , density(255+i*28,d),
					tx, ty, density(137,d), density(25,d)) ){
                loadMonsterGrp(this.getResources() , loadStartNum+i);
				DataDrawFlg = ON;
				DataDrawNum = loadStartNum+i;
				break;
			}
		}
	}
	
}
