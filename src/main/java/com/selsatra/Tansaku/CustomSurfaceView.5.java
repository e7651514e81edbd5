package com.selsatra.Tansaku;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

class CustomSurfaceView extends SurfaceView
implements SurfaceHolder.Callback,Runnable{

	static ArmorData armorData[];
	static HpUpData hpUpData[];
	static PlaceData placeData[];
	static Timer timer=null;
	static int gameSec;
	private int title_sec;
	private int mati_sec;
	private int bugu_sec;
	private int state_sec;
	static int tansaku_sec;
	static int tan_mein_sec;
	private int ON=1;
	private int OFF=0;
	private int ERR=2;
	private int makeEndFlg;
	static Player playerData[]={new Player("abcD",0,0,200,200,1.0,0,0,1.0,0,0,1,0,1.0,
			0,500,0,0,0,0,0,0,0)};

	private int strMode;
	private int nameCursol;
	String myName[]={"","","","",""};
	String name="";
	int mySex;
	int enterFlg;
	private int plus_chest;
	private int chestCounter;
	private int plus_monster;
	private int monsterCounter;
	public static int tansakuTime_S;
	public static int tansakuTime_M;
	public static int tansakuTime_H;
	private int gameOverFlg;
	static int mouke;
	private Bitmap grpBuguHead;
	private Bitmap grpCloseButtom;
	private int logScrol;
	private int itemScrol;
	static long timeLag;
	static long charMakeEnd;
	private int fadeSwitch;
	private int fadeFlg;
	private int fadeNow;
	private int fadeButton;
	static ArrayList<Integer> pGetItem = new ArrayList<Integer>();

	static ArrayList<Integer> pGetWepon = new ArrayList<Integer>();
	static ArrayList<Integer> pGetArmor = new ArrayList<Integer>();
	static ArrayList<Integer> zukanItem = new ArrayList<Integer>();
	static ArrayList<Integer> pPlaceEnd = new ArrayList<Integer>();
	static ArrayList<String> logTable;
	static ArrayList<Integer> logColorTable;
	boolean isAttached;
	final Handler handler = new Handler();
	Paint paint = null;
	private int titleTime;

	private void playerVitUp(boolean exeFlg, boolean healFlg){
		if(exeFlg){
			// At 0.002 per call, 500 calls raise vit by one point.
			playerData[0].vit+=0.002;
		}
		if(playerData[0].vit>999)
			playerData[0].vit=999;
		if(playerData[0].vit<1)
			playerData[0].vit=1;
		// def is rebuilt from armor, vit and cVit on every call, so an armor change also shows
		// after any call.
		playerData[0].def = armorData[playerData[0].eArmor].guard + playerData[0].vit + playerData[0].cVit;
		// Each pass grants one hpUpData step and advances hpPlusCounter. It stops when the next
		// threshold is not met or maxHp hits 9999. For example, 9990 plus an up of 50 is clamped
		// to 9999 and ends the loop. hpUpData must hold an entry at every index hpPlusCounter can
		// reach.
		while (playerData[0].vit + playerData[0].cVit >= hpUpData[playerData[0].hpPlusCounter].vit
		&& playerData[0].maxHp < 9999) {
			playerData[0].maxHp += hpUpData[playerData[0].hpPlusCounter].up;
			if (playerData[0].maxHp>9999)
				playerData[0].maxHp=9999;
			playerData[0].hpPlusCounter++;
		}
		if(healFlg)
			playerData[0].hp=playerData[0].maxHp;
	}
	private void playerAgiUp(boolean exeFlg){
		if(exeFlg){
			playerData[0].agi+=0.02;
		}
		if(playerData[0].agi>50)
			playerData[0].agi=50;
		if(playerData[0].agi<1)
			playerData[0].agi=1;
	}
	private void playerLukUp(boolean exeFlg){
		if(exeFlg){
			playerData[0].luk+=0.02;
		}
		if(playerData[0].luk>50)
			playerData[0].luk=50;
		if(playerData[0].luk<1)
			playerData[0].luk=1;
	}
	private void playerMoney(int How){
		playerData[0].money+=How;
	}
	private void itemZukanAdd(int itemNo){
		zukanItem.set(itemNo, ON);
	}
	private void drawLog(Canvas c) {
		float d = Tansaku.metrics.density;
		paint.setARGB(0xa0, 0x5a, 0x5a, 0x5a);
		paint.setStyle(Style.FILL);
		c.drawRect(density(30,d), density(62,d), density(290,d), density(380,d), paint);
		// Rows sit at 82 + 15*i, so 20 rows end near 367, inside the box that ends at 380.
		if(logTable.size()<=20){
			for(int i=0;i<20;i++){
				if(logTable.size()>i){
					paint.setColor(Color.BLACK);
					paint.setTextSize(densitySize(13F,d));
					paint.setStrokeWidth(density(3,d));
					// A thick black copy, drawn one unit right and down, outlines the coloured
					// text drawn on top. A colour code outside 0 to 4 leaves that text black.
					// logColorTable must stay the same length as logTable.
					c.drawText(logTable.get(i), density(39,d),density(i * 15 + 83,d), paint);
					if(logColorTable.get(i)==0){
						paint.setColor(Color.WHITE);
					}else if(logColorTable.get(i)==1){
						paint.setColor(Color.RED);
					}else if(logColorTable.get(i)==2){
						paint.setColor(Color.YELLOW);
					}else if(logColorTable.get(i)==3){
						paint.setColor(Color.BLUE);
					}else if(logColorTable.get(i)==4){
						paint.setColor(Color.GREEN);
					}
					paint.setTextSize(densitySize(13F,d));
					paint.setStrokeWidth(1);
					c.drawText(logTable.get(i), density(38,d),density(i * 15 + 82,d), paint);
				}
			}
		}else{
			int q=0;
			// Shows only the newest 20 entries, with q as the screen row. With 25 entries, entries
			// 5 to 24 land on rows 0 to 19.
			for(int i=(logTable.size()-20);i<logTable.size();i++){
				if(logTable.size()>i){
					if(!logTable.isEmpty()){
						paint.setColor(Color.BLACK);
						paint.setTextSize(densitySize(13F,d));
						paint.setStrokeWidth(density(3,d));
						c.drawText(logTable.get(i), density(39,d),density(q * 15 + 83,d), paint);
						if(logColorTable.get(i)==0){
							paint.setColor(Color.WHITE);
						}else if(logColorTable.get(i)==1){
							paint.setColor(Color.RED);
						}else if(logColorTable.get(i)==2){
							paint.setColor(Color.YELLOW);
						}else if(logColorTable.get(i)==3){
							paint.setColor(Color.BLUE);
						}else if(logColorTable.get(i)==4){
							paint.setColor(Color.GREEN);
						}
						paint.setTextSize(densitySize(13F,d));
						paint.setStrokeWidth(1);
						c.drawText(logTable.get(i), density(38,d),density(q * 15 + 82,d), paint);
					}
					q++;
				}
			}
		}
	}
	private void runTime(){
		//1秒ごとに探索時間を進める(遅れが無い時)
		timer.schedule(new TimerTask(){
			@Override
			public void run() {
				handler.post(new Runnable(){
					@Override
					public void run() {
						if(fadeFlg==OFF){
							if (gameSec==2 && tansaku_sec==0 && tan_mein_sec==0 && timeLag==0){
								tansakuTime_S++;
								// These counters are running totals, not clock fields, because
								// tansakuTime_S is never wrapped. At S=3600, M has reached 60 and
								// H becomes 1.
								if(tansakuTime_S%60==0){
									tansakuTime_M++;
									if(tansakuTime_M%60==0){
										tansakuTime_H++;
									}
								}
								tansaku_main();
							}
						}
					}
				});
			}
		},1000,1000);
	}
	/**
	 * Drains the accumulated timeLag one exploration second per 1 ms tick, so catch-up runs much
	 * faster than real time. It is split from runTime by the timeLag test, so the two timers never
	 * advance the same tick. On the title screen it counts titleTime instead.
	 */
	private void runTime2(){
		//遅れ分の探索時間を1ミリ秒ごとに消化し、タイトル中は時間を数える
		timer.schedule(new TimerTask(){
			@Override
			public void run() {
				handler.post(new Runnable(){
					@Override
					public void run() {
						if(fadeFlg==OFF){
							if (gameSec==2 && tansaku_sec==0 && tan_mein_sec==0 && timeLag!=0){
								tansakuTime_S++;
								if(tansakuTime_S%60==0){
									tansakuTime_M++;
									if(tansakuTime_M%60==0){
									tansakuTime_H++;
									}
								}
								tansaku_main();
								timeLag--;
							}else if(gameSec==0 && title_sec==0){
								titleTime++;
							}
						}
					}
				});
			}
		},1,1);
	}
	private void runMain() {
		while(isAttached){
			//フェードの設定
			procesFadeOut();
			procesFadeIn();
			switch(gameSec){
			case 0: //タイトル開始
				switch(title_sec){
				case 0:
					doTitleStart();
					// Sections act only when fadeFlg is 2 and fadeNow is OFF. Setting fadeNow back
					// to ON stops the same step from repeating on the next loop pass.
					if(fadeFlg==2 && fadeNow==OFF){
						if(makeEndFlg==OFF){
							title_sec=2; //タイトル→キャラメイク
							fadeNow=ON;//フェードフラグのリセット
							loadBgGrp(getResources(),1); // 必要なグラフィックのロード
						}else{
							gameSec=1; //キャラメイク済みならステータス画面へ直接飛ぶ
							fadeNow=ON;//フェードフラグのリセット
							loadBgGrp(getResources(),2); //必要なグラフィックのロード
						}
					}
					break;
				case 2: //キャラクタメイキング
					if(fadeFlg==2 && fadeNow==OFF){
						playerData[0].name=name;
						playerData[0].sex=mySex;
						makeEndFlg=ON;
						enterFlg=OFF;
						charMakeEnd=ON;
						gameSec=1;
						fadeNow=ON;
						loadBgGrp(getResources(),2);
					}
					break;
				}
				break;
			case 1:
				switch(mati_sec){
				case 0:
					if(fadeFlg==2 && fadeNow==OFF){
						if (fadeButton==1){
							mati_sec=1;
							loadBgGrp(getResources(),4);
						}else if (fadeButton==2){
							mati_sec=2;
							loadBgGrp(getResources(),3);
						}else if (fadeButton==3){
							mati_sec=3;
							loadBgGrp(getResources(),5);
						}
						fadeNow=ON;
					}
					break;
				case 1:
					switch(state_sec){
					case 4: //ヒール中
						if(fadeFlg==2 && fadeNow==OFF){
							playerVitUp(false,true); //体力を全回復させる
							state_sec=0;
							mati_sec=0;
							fadeNow=ON;
							loadBgGrp(getResources(),2); //ステータス画面へ戻る
						}
						break;
					}
					break;
				case 2: //武具屋
					if(fadeFlg==2 && fadeNow==OFF){
						mati_sec=0;
						bugu_sec=0;
						fadeNow=ON;
						loadBgGrp(getResources(),2); //ステータス画面へ戻る
					}
					switch(bugu_sec){
					}
					break;
				case 3:
					if(fadeFlg==2 && fadeNow==OFF){
						// fadeSwitch 0 starts exploring the chosen place. fadeSwitch 1 returns to
						// status and resets place, time and strategy to their first choices.
						if (fadeSwitch==0){
							saveLog(placeData[playerData[0].nowPlace].name+"の探索を開始した。",4);
							mati_sec=0;
							tansaku_sec=0;
							tan_mein_sec=0;
							gameSec=2;
						}
						if (fadeSwitch==1){
							playerData[0].nowPlace=0; //初期設定へ変更
							playerData[0].nowTime=0;
							playerData[0].nowSakusen=0;
							mati_sec=0;
							fadeNow=ON;
							loadBgGrp(getResources(),2); //ステータス画面へ戻る
						}
					}
					break;
				}
				break;
			case 2:
				switch(tansaku_sec){
				case 0:
					switch(tan_mein_sec){
					}
					break;
				case 1:
					if(fadeFlg==2 && fadeNow==OFF){
						tansakuInit();
					}
					break;
				case 2:
					if(fadeFlg==2 && fadeNow==OFF){
						if (gameOverFlg==OFF && !pPlaceEnd.contains(playerData[0].nowPlace)){
							// Stores the place number at its own index so contains() finds it
							// afterwards. pPlaceEnd must already be larger than nowPlace.
							pPlaceEnd.set(playerData[0].nowPlace,playerData[0].nowPlace); //クリアしたマップ番号をリストに登録
						}
						playerData[0].hp=playerData[0].maxHp;
						playerData[0].money+=mouke;
						// Money is capped at 9999999.
						if (playerData[0].money>=9999999)
							playerData[0].money=9999999;
						if (pGetItem.size()>0)
							pGetItem.clear();
						if (pGetWepon.size()>0)
							pGetWepon.clear();
						if (pGetArmor.size()>0)
							pGetArmor.clear();
						logTable.clear();
						logColorTable.clear();
						battleInit();
						mouke=0;
						timeLag=0; //残り時間の為の計測をリセットする
						logScrol=0;
						itemScrol=0;
						gameOverFlg=OFF;
						playerData[0].nowTime=0;
						playerData[0].nowSakusen=0;
						playerData[0].nowPlace=0;
						tansakuTime_S=0;
						tansakuTime_M=0;
						tansakuTime_H=0;
						plus_chest=0;
						chestCounter=0;
						plus_monster=0;
						monsterCounter=0;
						gameSec=1;
						mati_sec=0;
						fadeNow=ON;
						loadBgGrp(getResources(),2); //ステータス画面へ戻る
					}
					break;
				}
				break;
			}
			doDraw(getHolder());//描写呼び出し
		}
	}
	private void touchCharMake(int tx,int ty){
		//キャラクター作成用の当たり判定
		int w = Tansaku.metrics.widthPixels;
		int ketteiW = grpBuguHead.getWidth();
		int closeW = grpCloseButtom.getWidth();
		float d = Tansaku.metrics.density;
		if (enterFlg==OFF){
			for(int i=0;i<5;i++){ //文字の表の行数
				for (int q=0;q<10;q++){//1行の文字数
					// Keys are 25 units apart, with a 15 unit gap after every five. For q=7, x is
					// 30+175+15=220.
					if(hitTestWH(density(30+q*25+(q/5)*15,d), density(112+i*25,d), tx, ty,density(23,d),density(23,d))){
						myName[nameCursol]=nameStr[strMode][i][q];
						nameCursol++;
						// The cursor stays on the last slot, so further taps overwrite the fifth
						// character.
						if (nameCursol>myName.length-1)
							nameCursol=myName.length-1;
						break;
					}
				}
			}
			//文字種切り替え
			if(hitTestWH(density(45,d), density(247,d), tx, ty,density(92,d),density(23,d))){
				if (strMode==0){
					strMode=1;
				}else if (strMode==1){
					strMode=0;
				}
			}
			//1文字削除
			if(hitTestWH(density(170,d), density(247,d), tx, ty,density(115,d),density(23,d))){
				myName[nameCursol]="";
				nameCursol--;
				if(nameCursol<0)
					nameCursol=0;
			}
			//おとこ
			if(hitTestWH(w/2-w/6-closeW/2,density(330,d), tx, ty,density(70,d),density(25,d))){
				mySex=1;
			}
			//おんな
			if(hitTestWH(w/2+w/6-closeW/2,density(330,d), tx, ty,density(70,d),density(25,d))){
				mySex=2;
			}
			//けってい
			if (hitTestWH(w/2-ketteiW/2,density(370,d), tx, ty, density(64,d), density(30,d))){
				// Confirming needs a first character and a chosen sex. Otherwise ERR shows until
				// OK sets enterFlg back to OFF.
				if(myName[0].equals("")){
					enterFlg=ERR;
				}else if(mySex==0){
					enterFlg=ERR;
				}else{
					// Empty slots add nothing, so a two-character name stays two characters.
					name=myName[0]+myName[1]+myName[2]+myName[3]+myName[4];
					enterFlg=ON;
				}
			}
		}else if(enterFlg==ON){
			//はい
			if(hitTestWH(w/2-w/6-closeW/2,density(295,d), tx, ty,density(70,d),density(25,d))){
				fadeFlg=ON;
			}
			//いいえ
			if(hitTestWH(w/2-w/6+closeW/2,density(295,d), tx, ty,density(70,d),density(25,d))){
				enterFlg=OFF;
			}
		}else if(enterFlg==ERR){
			//OK
			if(hitTestWH(w/2-closeW/2,density(295,d), tx, ty,density(70,d),density(25,d))){
				enterFlg=OFF;
			}
		}
	}
}
