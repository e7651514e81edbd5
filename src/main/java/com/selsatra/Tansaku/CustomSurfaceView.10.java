package com.selsatra.Tansaku;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;

class CustomSurfaceView extends SurfaceView implements SurfaceHolder.Callback,  Runnable{

	
	Bitmap[] bgImage = new Bitmap[1];	//背景画像を格納するBitmap型配列
	Bitmap[] tbgImage = new Bitmap[1];	//背景画像を格納するBitmap型配列
	 
	  
 
 	static int tansaku_sec = 0;	//探索中の画面移行処理用の変数
  	static int tan_mein_sec = 0;
	private Bitmap grpTansakuStateWin;  //探索中のウィンドウ画像
 

	  
	Paint paint = null;//描画のためのツールクラス
 	static PlaceData[] placeData;	//場所のデータを格納する配列を作る
	private int ON = 1;//==========フラグ用変数===========//
	private int OFF = 0;//========フラグ用変数===========//
	
	private int logScrol = 0;  //ログ表示のスクロール用変数
	private int itemScrol = 0;

	static Player[] playerData = {new Player("abcD",0,0,200,200,1,0,0,1,0,0,1,0,1,0,500,0,0,0,0,0,0,0)}; //プレイヤーのデータを格納

	static WeponData[] weponData;	//武器のデータを格納する配列を作る
	static ArmorData[] armorData;	//防具のデータを格納する配列を作る
	static BagData[] bagData;	//カバンのデータを格納する配列を作る
	static ItemData[] itemData;	//アイテムのデータを格納する配列を作る
 	
	private Bitmap grpKekkaButton;   //探索結果画面のボタン画像
	
	//時間の表記関係
	public static int tansakuTime_S = 0;	//探索の経過時間 秒
	public static int tansakuTime_M = 0;	//探索の経過時間 分
	public static int tansakuTime_H = 0;	//探索の経過時間 時
  	/**
  	 * These two arrays are parallel and indexed by nowTime (900 s = 15 minutes, and so on). Keep
  	 * their lengths equal.
  	 */
  	String timeName[] = { "１５分", "３０分", "１時間", "３時間","８時間" };
  	int timeSecond[] = {900,1800,3600,10800,28800};
  	

  	static int mouke = 0;
  	
  	
  	
	//  ログの配列
 	static ArrayList<String> logTable;
 	//  ログの色データの配列
 	static ArrayList<Integer> logColorTable;

 	static ArrayList<Integer> pGetItem = new ArrayList<Integer>();	//入手したアイテムの番号を入れる配列を作る
 	static ArrayList<Integer> pGetWepon = new ArrayList<Integer>();	//入手した武器の番号を入れる配列を作る
 	static ArrayList<Integer> pGetArmor = new ArrayList<Integer>();	//入手した防具の番号を入れる配列を作る

  	
	

	private synchronized void drawTansaku(Canvas canvas) {
	     
	 	//解像度
		int w = Tansaku.metrics.widthPixels;  
	 	//画像の幅
	 	int w2 = grpKekkaButton.getWidth();  
	 	  
	 	final float den = Tansaku.metrics.density;
	 	   
	 	//背景を表示
	 	canvas.drawBitmap(tbgImage[0],     //Bitmap型画像配列
	                 0,              //X座標
	                 0,              //Y座標
	                 null);          //その他設定
 
 
	 	//ウィンドウを表示
	 	canvas.drawBitmap(this.grpTansakuStateWin,  //Bitmap型画像配列
	                 0,              //X座標
	                 0,              //Y座標
	                 null);          //その他設定

	 	 			
		//メイン画面表示
	 	switch(this.tansaku_sec){ 
	 	// tansaku_sec 0 is the running exploration screen and 1 is the result screen. Case 0 draws
	 	// only while tan_mein_sec is 0.
	 	case 0:
	 		switch(this.tan_mein_sec){
	 		case 0:
	 
	 			drawLog(canvas);
	 			
	 			paint.setColor(Color.WHITE);
	 			
	 			//====================経過時間表示関係========================//
	 			//経過時間の文字列を表示
	 			String strH = String.valueOf(this.tansakuTime_H % 60);
	 			String strM = String.valueOf(this.tansakuTime_M % 60);
	 			String strS = String.valueOf(this.tansakuTime_S % 60);
	 			
	 			// Remaining time is built from the fixed length in timeSecond, indexed by nowTime.
	 			// For the 3-hour entry: 10800 / 3600 = 3, minus 1, gives 2 whole hours left at H =
	 			// 0. The minutes and seconds below fill in the rest.
	 			int restH = ((this.timeSecond[playerData[0].nowTime] / 3600) - 1) - this.tansakuTime_H % 60;
	 			// For lengths of an hour or more: 10800 - 1 = 10799, and 10799 % 60 = 59 minutes
	 			// at M = 0. For shorter lengths: 900 / 60 - 1 = 14 minutes at M = 0.
	 			int restM = this.timeSecond[playerData[0].nowTime] >= 3600
	 					? ((this.timeSecond[playerData[0].nowTime] - 1) - this.tansakuTime_M % 60) % 60
	 							: (this.timeSecond[playerData[0].nowTime] / 60) - 1 - this.tansakuTime_M % 60;
	 			// Once the hour count has gone below zero, the minutes are forced to 0 as well, so
	 			// the display does not wrap back to a large minute value.
	 			if(this.timeSecond[playerData[0].nowTime] >= 3600 && restH < 0){restM = 0;}
	 			// At S % 60 == 0 this gives 60, which is shown as 0 below. The seconds field never
	 			// reads 60.
	 			int restS = 60 - this.tansakuTime_S % 60;
	 			// Negative values are clamped to 0, so an overrun shows 00 instead of a minus
	 			// sign.
	 			if(restH < 0){restH = 0;}
	 			if(restM < 0){restM = 0;}
	 			if(restS == 60){restS = 0;}
	 			//残り時間の文字列を表示
	 			String strRestH = String.valueOf(restH);
	 			String strRestM = String.valueOf(restM);
	 			String strRestS = String.valueOf(restS);
	 			
   
	 			//プレイヤーの名前
	 			canvas.drawText("" +playerData[0].name,    //文字列
	    	        			density(20,den),           //X座標
	    	        			density(20,den),           //Y座標
	    	        			paint);             //その他設定
 
	 			//プレイヤーのHP
	 			canvas.drawText("HP：" +playerData[0].hp +"／"+playerData[0].maxHp ,    //文字列
	    	        			density(85,den),           //X座標
	    	        			density(20,den),           //Y座標
	    	        			paint);  
	  
	 			//探索時間表記
	 			canvas.drawText("時間："+ timeName[playerData[0].nowTime] ,    //文字列
	    	        			density(200,den),           //X座標
	    	        			density(20,den),           //Y座標
	    	        			paint);  

	 			//カバン容量表記
	 			canvas.drawText("カバン："+  (pGetItem.size() + pGetWepon.size() + pGetArmor.size()) +"／"+ bagData[playerData[0].eBag].capacity ,    //文字列
	    	        			density(200,den),           //X座標
	    	        			density(35,den),           //Y座標
	    	        			paint); 
	  	 
	 			//探索地名表記
	 			canvas.drawText("探索地："+ placeData[playerData[0].nowPlace].name ,    //文字列
	    	        			density(20,den),           //X座標
	    	        			density(35,den),           //Y座標
	    	        			paint); 
	 			
	 			
	 			 
	 			//経過時間の表記と値
	 			canvas.drawText("経過時間：" +padWithZero(strH, 2)  + "："+padWithZero(strM, 2) + "："+padWithZero(strS, 2) ,    //文字列
	    	        			density(20,den),           //X座標
	    	        			density(50,den),           //Y座標
	    	        			paint);  
 
	 			//残り時間の表記と値
	 			canvas.drawText("残り時間：" +padWithZero(strRestH, 2) + "："+padWithZero(strRestM, 2) +"："+padWithZero(strRestS, 2) ,    //文字列
	    	        			density(165,den),           //X座標
	    	        			density(50,den),           //Y座標
	    	        			paint); 
	 			 
	 			
	 			
	 		break;
	 		}
	 	break;
	 	case 1:
			paint.setColor(Color.WHITE);	
			paint.setTextSize(densitySize(13,den));
			
			
 			//経過時間の文字列を表示
 			String strHa = String.valueOf(this.tansakuTime_H % 60);
 			String strMa = String.valueOf(this.tansakuTime_M % 60);
 			String strSa = String.valueOf(this.tansakuTime_S % 60);
 			
 			// On the result screen the remaining time is always shown as 00:00:00.
 			int restHa = 0;
 			int restMa = 0;
 			int restSa = 0;
 			
 			//残り時間の文字列を表示
 			String strRestHa = String.valueOf(restHa);
 			String strRestMa = String.valueOf(restMa);
 			String strRestSa = String.valueOf(restSa);
 			
   
 			//プレイヤーの名前
 			canvas.drawText("" +playerData[0].name,    //文字列
    	        			density(20,den),           //X座標
    	        			density(20,den),           //Y座標
    	        			paint);             //その他設定
  
 			//プレイヤーのHP
 			canvas.drawText("HP：" +playerData[0].hp +"／"+playerData[0].maxHp ,    //文字列
    	        			density(85,den),           //X座標
    	        			density(20,den),           //Y座標
    	        			paint);  
   
 			//探索時間表記
 			canvas.drawText("時間："+ timeName[playerData[0].nowTime] ,    //文字列
    	        			density(200,den),           //X座標
    	        			density(20,den),           //Y座標
    	        			paint);  

 			//カバン容量表記
 			canvas.drawText("カバン："+  (pGetItem.size() + pGetWepon.size() + pGetArmor.size()) +"／"+ bagData[playerData[0].eBag].capacity ,    //文字列
    	        			density(200,den),           //X座標
    	        			density(35,den),           //Y座標
    	        			paint); 
 	  	 
 			//探索地名表記
 			canvas.drawText("探索地："+ placeData[playerData[0].nowPlace].name ,    //文字列
    	        			density(20,den),           //X座標
    	        			density(35,den),           //Y座標
    	        			paint); 
 			
 			//経過時間の表記と値
 			canvas.drawText("経過時間：" +padWithZero(strHa, 2)  + "："+padWithZero(strMa, 2) + "："+padWithZero(strSa, 2) ,    //文字列
    	        			density(20,den),           //X座標
    	        			density(50,den),           //Y座標
    	        			paint);  

 			//残り時間の表記と値
 			canvas.drawText("残り時間：" +padWithZero(strRestHa, 2) + "："+padWithZero(strRestMa, 2) +"："+padWithZero(strRestSa, 2) ,    //文字列
    	        			density(165,den),           //X座標
    	        			density(50,den),           //Y座標
    	        			paint); 
 			


 				
			// kekkaPage OFF shows the log with two buttons. Any other value shows the
			// acquired-item page with a single back button.
			if(this.kekkaPage == OFF){	//アイテムページ未表示
				paint.setARGB(160, 90, 90, 90);
				paint.setStyle(Paint.Style.FILL);	//塗りつぶし
				canvas.drawRect(density(30,den), density(62,den),
								density(290,den), density(380,den),
						paint);
				
				
				// With 20 entries or fewer, row i shows entry i. The labels are offset by
				// logScrol, but the text is not.
				if(logTable.size()<= 20){
					for(int i=0; i<20; i++){
						if(logTable.size()>i){
							
							//文字縁取り
		 					paint.setColor(Color.BLACK); 
		 					// A black copy is drawn 1dp right and 1dp down first. The coloured
		 					// text drawn over it then reads against the grey box.
		 					paint.setTextSize(densitySize(13,den));
		 					paint.setStrokeWidth(density(3,den));
		 					canvas.drawText((this.logScrol + i) + "：" + logTable.get(i)  ,    //文字列
		    	            				density(39,den),       //X座標
		    	                       		density(i*15 + 83,den),    //Y座標
		    	                       		paint);   
		 					
		    	            
		 					//ログの色
				            if(logColorTable.get(this.logScrol + i) == 0){
				            	paint.setColor(Color.WHITE);
				    	    	  
				            }else if(logColorTable.get(this.logScrol + i) == 1){
				    	    	paint.setColor(Color.RED);
				            }else if(logColorTable.get(this.logScrol + i) == 2){
				    	    	paint.setColor(Color.YELLOW);
				            }else if(logColorTable.get(this.logScrol + i) == 3){
				            	paint.setColor(Color.BLUE);
				            }else if(logColorTable.get(this.logScrol + i) == 4){
				            	paint.setColor(Color.GREEN);
				            } 

		 					paint.setTextSize(densitySize(13,den));
		 					paint.setStrokeWidth(1);
				            canvas.drawText((this.logScrol + i) + "：" + logTable.get(i)  ,    //文字列
					            			density(38,den),       //X座標
					            			density(i*15 + 82,den),    //Y座標
					            			paint);   

				          

				            
						}			
					} 
				}else{
					// eki is the screen row, 0 to 19. i walks the last 20 indices, so only the
					// newest 20 entries are shown.
					int eki = 0;
					for(int i=(logTable.size() - 20); i<logTable.size(); i++){
						if(logTable.size()>i){
							if(!logTable.isEmpty()){
							//文字縁取り
		 					paint.setColor(Color.BLACK); 
		 					paint.setTextSize(densitySize(13,den));
		 					paint.setStrokeWidth(density(3,den));
		 					// Both the text and the colour are read at logScrol + i here, so any
		 					// nonzero logScrol past the end throws.
		 					canvas.drawText((this.logScrol + i) + "：" + logTable.get(this.logScrol + i)  ,    //文字列
		    	            				density(39,den),       //X座標
		    	                       		density(eki*15 + 83,den),    //Y座標
		    	                       		paint);  
		 					//ログの色
				            if(logColorTable.get(this.logScrol + i) == 0){
				            	paint.setColor(Color.WHITE);
				    	    	  
				            }else if(logColorTable.get(this.logScrol + i) == 1){
				    	    	paint.setColor(Color.RED);
				            }else if(logColorTable.get(this.logScrol + i) == 2){
				    	    	paint.setColor(Color.YELLOW);
				            }else if(logColorTable.get(this.logScrol + i) == 3){
				            	paint.setColor(Color.BLUE);
				            }else if(logColorTable.get(this.logScrol + i) == 4){
				            	paint.setColor(Color.GREEN);
				            } 

		 					paint.setTextSize(densitySize(13,den));
		 					paint.setStrokeWidth(1);
				            canvas.drawText((this.logScrol + i) + "：" +logTable.get(this.logScrol + i)  ,    //文字列
				            				density(38,den),       //X座標
				            				density(eki*15 + 82,den),    //Y座標
				            				paint);   
							}	
							eki++;
  
						}			
					}
				}
				
				
				
				
				
				
				paint.setColor(Color.WHITE); 
						
 				
 				
 				//成果を見るボタン画像
				canvas.drawBitmap(grpKekkaButton,    		//Bitmap型画像配列
								 w/2 - (w/4) - w2/2,   		//X座標
	                             density(380,den),          //Y座標
	                             null);
 				
 				//成果を見るボタンの文字
	 			canvas.drawText("成果を見る" ,    //文字列
						 		w/2 - (w/4) - density(35,den),                //X座標
						 		density(398,den),                 //Y座標
						 		paint);   

 				
 				
 				//街へ戻るボタン画像
				canvas.drawBitmap(grpKekkaButton,    		//Bitmap型画像配列
								w/2 + (w/4) - w2/2,   		//X座標
	                            density(380,den),          //Y座標
	                            null);
   
 				
 				//街へ戻るボタンの文字
	 			canvas.drawText("街へ戻る" ,    //文字列
						 		w/2 + (w/4) - density(28,den),                //X座標
						 		density(398,den),                 //Y座標
						 		paint);             //その他設定


				
				
			}else{								//アイテムページ表示
				
				
				paint.setARGB(160, 90, 90, 90);
				paint.setStyle(Paint.Style.FILL);	//塗りつぶし
				canvas.drawRect(0, density(62,den),
							density(165,den), density(380,den),
						paint);

				paint.setARGB(160, 90, 90, 90);
				paint.setStyle(Paint.Style.FILL);	//塗りつぶし
				canvas.drawRect(density(170,den), density(62,den),
							density(320,den), density(193,den),
						paint);
				
				paint.setARGB(160, 90, 90, 90);
				paint.setStyle(Paint.Style.FILL);	//塗りつぶし
				canvas.drawRect(density(170,den), density(198,den),
							density(320,den), density(329,den),
						paint);

				paint.setARGB(160, 180, 90, 90);
				paint.setStyle(Paint.Style.FILL);	//塗りつぶし
				canvas.drawRect(density(170,den), density(334,den),
							density(320,den), density(380,den),
						paint);
				
				paint.setColor(Color.WHITE); 
				
				//獲得アイテムの見出し
	 			canvas.drawText("獲得アイテム" ,    //文字列
	    	        			density(40,den),                //X座標
	    	        			density(76,den),                 //Y座標
	    	        			paint);             //その他設定
	 			
	 			//獲得武器の見出し
	 			canvas.drawText("獲得武器" ,    //文字列
    	        			density(217,den),                //X座標
    	        			density(76,den),                 //Y座標
    	        			paint);             //その他設定
 			
	 			
	 			//獲得防具の見出し
	 			canvas.drawText("獲得防具" ,    //文字列
    	        			density(217,den),                //X座標
    	        			density(212,den),                 //Y座標
    	        			paint);             //その他設定
 

	 			//売却金額の見出し
	 			canvas.drawText("アイテム売却金額" ,    //文字列
    	        			density(189,den),                //X座標
    	        			density(353,den),                 //Y座標
    	        			paint);             //その他設定
 
	 			String moukeStr = String.valueOf(mouke);
	 			canvas.drawText(moukeStr + " C" ,    //文字列
			 		density(245 - moukeStr.length() * 14 /2/2,den),                //X座標
			 		density(372,den),                 //Y座標
			 		paint);   

	 			// Same rule as the log: up to 20 items in order, otherwise the last 20 by row eki.
	 			// Only the over-20 branch adds itemScrol to the index.
	 			if(pGetItem.size()<= 20){
	 				for(int i=0; i<20; i++){
	 					if(pGetItem.size()>i){
	 						canvas.drawText((this.itemScrol + i) + "：" + itemData[pGetItem.get(i)].name ,    //文字列
	 								density(10,den),                //X座標
	 								density(i*15 + 90,den),                 //Y座標
	 								paint);  
	 					}
	 				}
	 			}else{
	 			int eki = 0;	
	 				for(int i=(pGetItem.size() - 20); i<pGetItem.size(); i++){
						if(pGetItem.size()>i){
							if(!pGetItem.isEmpty()){

	 							canvas.drawText((this.itemScrol + i) + "：" + itemData[pGetItem.get(this.itemScrol + i)].name ,    //文字列
	 								density(10,den),                //X座標
	 								density(eki*15 + 90,den),                 //Y座標
	 								paint);  
							}
							eki++;
						}
	 				}
	 			}
 

	 			// Weapons and armour each show only their first 20 entries, with no scrolling.
	 			for(int i=0; i<20; i++){
	 				if(pGetWepon.size() > i){

	 					
	 					canvas.drawText(weponData[pGetWepon.get(i)].name ,    //文字列
	    	        			density(180,den),                //X座標
	    	        			density(i*15 + 90,den),                 //Y座標
	    	        			paint);  
	 				}
	 			}
 
 
	 			for(int i=0; i<20; i++){
	 				if(pGetArmor.size() > i){

	 					canvas.drawText(armorData[pGetArmor.get(i)].name ,    //文字列
	    	        			density(180,den),                //X座標
	    	        			density(i*15 + 226,den),                 //Y座標
	    	        			paint);  
	 				}
	 			}
   
   
				
				//戻るボタン画像
				canvas.drawBitmap(grpKekkaButton,    		//Bitmap型画像配列
								w/2 - w2/2,                     //X座標
	                            density(380,den),          //Y座標
	                            null);

				 			
				 			
				 			
	 			//戻るボタンの文字
	 			canvas.drawText("戻る" ,    //文字列
	 								w/2 - density(14,den),							  //X座標
	 			        			density(398,den),                 //Y座標
	 			        			paint);         
				
				
			}
	 		break;
	  
	 	} 

 					
			

		 

		
	}
	
	  
 	  /**
 	   * fadeFlg: 0 means no fade, ON (1) means darkening, and 2 means fully dark or brightening.
 	   */
 	  private int fadeFlg = OFF;		
	  private int fadeAlpha = OFF;		
	private int fadeNow = OFF;
	private int fadeButton = OFF;
	private int kekkaPage = 0;	//成果ページ表示フラグ


	  private void drawFadeOut(Canvas canvas) {
		  final float den = Tansaku.metrics.density;		
		  // This takes the same lock as the synchronized process methods, so fadeAlpha and fadeFlg
		  // are read as a pair.
		  synchronized(this){


			  
			  // The curtain is drawn in both fade states. It covers 320x480dp, the same logical
			  // area used for touch testing.
			  if(this.fadeFlg == ON || this.fadeFlg == 2){
				  //フェード用の黒い幕
				 paint.setARGB(this.fadeAlpha, 0, 0, 0);
				 paint.setStyle(Paint.Style.FILL);	//塗りつぶし
				 canvas.drawRect(0, 0, density(320,den), density(480,den), paint);
				  
			  }
		}
	  }
	  
	  private synchronized void procesFadeOut(){
		  
		  if(this.fadeFlg == ON){

			  // Starting from 0, alpha runs 30, 60 ... 240, then 270, which is clamped to 255.
			  // That is nine steps to full black before switching to state 2.
			  this.fadeAlpha += 30;
			  
			  if(this.fadeAlpha > 255){
				  this.fadeAlpha = 255;
				  this.fadeFlg = 2;
			  } 
				  
		  }
		  
	  	  
	  }
	  
	  private synchronized void procesFadeIn(){
		  
		  
		  if(this.fadeFlg == 2){

			  // From 255: 225 ... 15, then -15, which is clamped to 0. That is nine steps. The end
			  // resets the fade state and the fadeNow and fadeButton flags together.
			  this.fadeAlpha -= 30;
			  
			  if(this.fadeAlpha < 0){
				  this.fadeAlpha = 0;
				  this.fadeFlg = OFF;
				  this.fadeNow = 0;
				  this.fadeButton = 0;
			  }  
			  
		  }
		  
	  	  
	  }

 	
 	private Bitmap grpTitleStr;  //タイトル文字の画像
  		 

	//********************************* TouchEvent **************************************//
	//指でタッチされた座標によって処理を分岐させる
 	private void touchTitleStart(int tx, int ty){
   		 
   		final float den = Tansaku.metrics.density;
 
   		

		// Any touch inside the full 320x480dp area starts the fade-out.
		if(hitTestWH(0, 0, tx, ty, density(320,den), density(480,den))){
			this.fadeFlg = ON;//TITLE
			
		}
		
	} 
 

 

	private int titleTime = 0;	//タイトル表示の時間調整用変数
	private int titleStrDrawFlg = ON; //文字表示タイミング用変数
	
	
	//OPのメイン画面表示
	private void drawTitleStart(Canvas canvas, float den) {
		   
		//解像度
		int w = Tansaku.metrics.widthPixels;  
		final float densities = den;
 
		   
    	//背景を表示
    	canvas.drawBitmap(bgImage[0],     //Bitmap型画像配列
                    0,              //X座標
                    0,              //Y座標
                    null);          //その他設定
    
    	//タイトル表示
    	canvas.drawBitmap(this.grpTitleStr,     //Bitmap型画像配列
                    density(30,densities),              //X座標
                    density(55,densities),              //Y座標
                    null);          //その他設定
    	
    	//文字表示
    	this.paint.setTextSize(densitySize(16,densities));
    	this.paint.setColor(Color.WHITE);
    	if(this.titleStrDrawFlg == ON){
        	canvas.drawText("～画面をタッチして下さい～",    //文字列
      	        			 w/2 - density(104,densities),        //X座標
                			 density(300,densities),               //Y座標
               				 paint);             //その他設定
    	}
    	
    	  
    	
    	
		
	}
	
	/**
	 * The prompt is visible for 300 titleTime counts and hidden for 100. titleTime is only
	 * compared and reset here; it is advanced elsewhere.
	 */
	private void doTitleStart(){
		
		
  		//文字表示時間調整
		if(this.titleStrDrawFlg == ON){
			if(this.titleTime >= 300){
				this.titleStrDrawFlg = OFF;
				this.titleTime = 0;
			}
		}else{
			if(this.titleTime >= 100){
				this.titleStrDrawFlg = ON;
				this.titleTime = 0; 
			}
		}
		
		
		
	}
	
	//文字をゼロ詰めする
	public String padWithZero(String param, int digit) {
	// Left-pads with zeros to digit characters, for example ("7", 2) gives "07". Longer input such
	// as ("123", 2) is returned unchanged. A null param yields digit zeros, or null if digit is 0
	// or less.
	int paramLength = 0;
	    if (param != null) {
	        paramLength = param.length();
	    }
	    StringBuffer buffer = new StringBuffer();
	    for (int i = 0; i < (digit - paramLength); i++) {
	        buffer.append("0");
	    }
	    if (param != null) {
	        buffer.append(param);
	    }
	    // When nothing was appended, the original param is returned as is, null included.
	    return buffer.length() > 0 ? buffer.toString() : param;
	}
  

}
