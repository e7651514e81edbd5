package com.selsatra.Tansaku;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Timer;

class CustomSurfaceView extends SurfaceView 
					implements SurfaceHolder.Callback,Runnable {	
	// タイマーオブジェクト
	static Timer timer = null;
	
	// スレッドオブジェクト
	static Thread thread;
	
	// サーフェイスが有効か判断する
	boolean isAttached;
	
	/**画面の大きさ**/
	private float screenWidth;
	private float screenHeight;
	
	// ON/OFF定数
	private int ON = 1;
	private int OFF = 0;
	
	// 採取シーン：ログのスクロール
	private float mDownY;
	private static float MARGIN_Y = 10;
	
	// プレイヤーデータ
	static Player[] playerData = {
		new Player("abcD",0,0,200,200,
				1.0,0.0,0.0,1.0,0.0,0.0,1.0,0.0,1.0,0.0,500,0,
				0,0,0,0,0,0,0)};
	
	// キャラ作成が終わっているか(OFFなら各種defaultの値を設定する)
	static long charMakeEnd = 0L;
	
	// プレイヤーの所持状況
	static ArrayList<Integer> pTokusyu = new ArrayList<>();
	static ArrayList<Integer> pWepon = new ArrayList<>();
	static ArrayList<Integer> pArmor = new ArrayList<>();
	static ArrayList<Integer> pCard = new ArrayList<>();
	static ArrayList<Integer> pGetItem = new ArrayList<>();
	static ArrayList<Integer> zukanItem = new ArrayList<>();
	static ArrayList<Integer> pPlaceEnd = new ArrayList<>();
	
	// ログのテーブル
	static ArrayList<String> logTable;
	
	// モンスターのマスターデータ(0:ID、1:名前、2:画像引数、3:HP、4:攻撃、5:防御、
	//  6:すばやさ、7:rea)		
	static MonsterData[] monsterData;
			
	// 武器のマスターデータ(0:ID、1:種別、2:武器名、3:攻撃、4:値段、
	//  5:str、6:vit、7:agi、8:luk、9:専修ID、10:値引き)		
	static WeponData[] weponData;
	
	// 防具のマスターデータ(0:ID、1:種別、2:防具名、3:防御、4:値段、
	//  5:str、6:vit、7:agi、8:luk、9:専修ID、10:値引き)	
	static ArmorData[] armorData;
	
	// カードのマスターデータ(0:ID、1:名前、2:画像引数、3:str、4:vit、
	//  5:agi、6:luk、7:生まれてくる確率)
	static CardData[] cardData;
	
	// モンスター図鑑の記録
	public static int[][] zukanMonster;
	
	// HPの自然増加値を処理するテーブル(0:VITの増加値 1:自然増加値)
	static HpUpData[] hpUpData;
	
	// モンスターの出現率テーブル(0:ID、1:PlaceのID、2:MonsterのID、3:出現確率)
	static MonsterEncount[] monsterEncount;	
	
	// アイテムドロップアウトテーブル(0:ID、1:MonsterのID、2:itemのID、3:item種別、4:確率)
	static MonsterDrop[] monsterDrop;
	
	// ゲームフェイズ
	static int gameSec = 0;
	
	// ログのスクロール用
	private int logScrol = 0;
	
	// 使ってないアイテムのスクロール用
	private int itemScrol = 0;
	
	// フェードフラグ
	private int fadeFlg = OFF;
	
	// 結果画面のページ
	private int kekkaPage = 0;
	
	// ResouceからDrawableクラスを取得
	R.drawable rDrawable = new R.drawable();
	
	// キャラ画像のpng名(この後ろに0や1という数字が付いてリソースが取得される)
	String baseMonsterName = "mons";
	
	// ロードされたモンスター画像格納用の配列
	Bitmap[] image = new Bitmap[1];
	
	// カード画像のpng名(この後ろに0や1という数字が付いてリソースが取得される)
	String baseCardName = "card";
	
	// ロードされたカード画像格納用の配列
	Bitmap[] cardImage = new Bitmap[1];
	
	// BG画像のpng名(この後ろに0や1という数字が付いてリソースが取得される)
	String baseBgName = "bg";
	
	// ロードされたUI画像格納用の配列
	Bitmap[] bgImage = new Bitmap[1];
	
	// ミニゲーム画面BG画像のpng名(この後ろに0や1という数字が付いてリソースが取得される)
	String baseMtbgName = "mtbg";
	
	// ロードされたUI画像格納用の配列
	Bitmap[] mtbgImage = new Bitmap[1];
	
	// BG画像のpng名(この後ろに0や1という数字が付いてリソースが取得される)
	String baseTbgName = "tbg";
	
	// ロードされたUI画像格納用の配列
	Bitmap[] tbgImage = new Bitmap[1];
	
	// 結果ボタン画像
	private Bitmap grpKekkaButton;
	
	/**************** テーブルデータロード間数　Start ******************/
	// 【テーブルデータロード】
	// HPの自然増加値テーブルロード
	private void loadHpUpData(Resources res, int colNum, int fileRowNum){
		int row = 0;int old = row;
		
		// The file must hold no more than fileRowNum lines, or the row store overflows. Each inner
		// array sized by colNum is replaced by the split result, so a row keeps whatever field
		// count its line has.
		String[][] fld = new String[fileRowNum][colNum];
		try {
			// 資源からファイルを開く
			InputStream in = res.openRawResource(R.raw.hpup);
			// 入力ストリームを取得
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			// split with limit -1 keeps trailing empty fields, so "1,," gives three fields. A
			// blank line still gives one empty field, which the parse below rejects with
			// NumberFormatException; only IOException is caught.
			String str = "";
			// ファイルを読み込み、行を取得
			while((str = br.readLine()) != null){
				// 取得行を分割し、配列に格納
				fld[row++] = str.split(",", -1);
				// row always differs after the increment, so old ends equal to the number of lines
				// read and sets the table size. An empty file gives a zero-length table.
				if(row != old) old = row;
			}
			// 入力ストリームを閉じる
			in.close();

			// 配列を確定
			hpUpData = new HpUpData[old];
			
			// ゼロクリア
			for (int i = 0;i < hpUpData.length;i++) {
				hpUpData[i] = new HpUpData();
			}
			
			// loadしたテーブルから設定
			for (int i = 0;i < hpUpData.length;i++) {
				// Each hpup line needs at least two fields; a shorter line throws
				// ArrayIndexOutOfBoundsException here.
				hpUpData[i].vit = Double.parseDouble(fld[i][0]);
				hpUpData[i].up = Integer.parseInt(fld[i][1]);
			}
		} catch(IOException e){}
	}
	
	// カードのテーブルロード
	private void loadCardData(Resources res, int colNum, int fileRowNum){
		int row = 0;int old = row;
		// Same row bound as the hpup loader. Each card line needs at least eight fields, with
		// columns 1 and 2 kept as text.
		String[][] fld = new String[fileRowNum][colNum];
		try {
			// 資源からファイルを開く
			InputStream in = res.openRawResource(R.raw.card_data);
			// 入力ストリームを取得
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String str = "";
			// ファイルを読み込み、行を取得
			while((str = br.readLine()) != null){
				// 取得行を分割し、配列に格納
				fld[row++] = str.split(",", -1);
				if(row != old) old = row;
			}
			// 入力ストリームを閉じる
			in.close();
			// 配列を確定
			cardData = new CardData[old];
			
			// ゼロクリア
			for (int i = 0;i < cardData.length;i++) {
				cardData[i] = new CardData();
			}
			
			// loadしたテーブルから設定
			for (int i = 0;i < cardData.length;i++) {
				cardData[i].id = Integer.parseInt(fld[i][0]);
				cardData[i].name = fld[i][1];
				cardData[i].grp = fld[i][2];
				cardData[i].str = Double.parseDouble(fld[i][3]);
				cardData[i].vit = Double.parseDouble(fld[i][4]);
				cardData[i].agi = Double.parseDouble(fld[i][5]);
				cardData[i].luk = Double.parseDouble(fld[i][6]);
				cardData[i].kakuritu = Double.parseDouble(fld[i][7]);
			}
		} catch(IOException e){}
	}
	
	// モンスターの出現確率テーブルロード
	private void loadMonsterEncount(Resources res, int colNum, int fileRowNum){
		int row = 0;int old = row;
		String[][] fld = new String[fileRowNum][colNum];
		try {
			// 資源からファイルを開く
			InputStream in = res.openRawResource(R.raw.monster_encount);
			// 入力ストリームを取得
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String str = "";
			// ファイルを読み込み、行を取得
			while((str = br.readLine()) != null){
				// 取得行を分割し、配列に格納
				fld[row++] = str.split(",", -1);
				if(row != old) old = row;
			}
			// 入力ストリームを閉じる
			in.close();
			// 配列を確定
			monsterEncount = new MonsterEncount[old];

			// ゼロクリア
			for (int i = 0;i < monsterEncount.length;i++) {
				monsterEncount[i] = new MonsterEncount();
			}
			
			// loadしたテーブルから設定
			for (int i = 0;i < monsterEncount.length;i++) {
				monsterEncount[i].id = Integer.parseInt(fld[i][0]);
				monsterEncount[i].placeId = Integer.parseInt(fld[i][1]);
				monsterEncount[i].monsterId = Integer.parseInt(fld[i][2]);
				monsterEncount[i].kakuritu = Integer.parseInt(fld[i][3]);
			}
		} catch(IOException e){}
	}
	
	// モンスターのテーブルロード
	private void loadMonsterData(Resources res, int colNum, int fileRowNum){
		int row = 0;int old = row;
		String[][] fld = new String[fileRowNum][colNum];
		try {
			// 資源からファイルを開く
			InputStream in = res.openRawResource(R.raw.monter_data);
			// 入力ストリームを取得
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String str = "";
			// ファイルを読み込み、行を取得
			while((str = br.readLine()) != null){
				// 取得行を分割し、配列に格納
				fld[row++] = str.split(",", -1);
				if(row != old) old = row;
			}
			// 入力ストリームを閉じる
			in.close();
			// 配列を確定
			monsterData = new MonsterData[old];

			// ゼロクリア
			for (int i = 0;i < monsterData.length;i++) {
				monsterData[i] = new MonsterData();
			}

			// loadしたテーブルから設定
			for (int i = 0;i < monsterData.length;i++) {
				// Columns 1 and 2 stay as text; the other six must parse as integers.
				monsterData[i].id = Integer.parseInt(fld[i][0]);
				monsterData[i].name = fld[i][1];
				monsterData[i].grp = fld[i][2];
				monsterData[i].hp = Integer.parseInt(fld[i][3]);
				monsterData[i].atk = Integer.parseInt(fld[i][4]);
				monsterData[i].def = Integer.parseInt(fld[i][5]);
				monsterData[i].spd = Integer.parseInt(fld[i][6]);
				monsterData[i].rea = Integer.parseInt(fld[i][7]);
			}
		} catch(IOException e){}
	}
	
	// モンスター討伐時のアイテムドロップアウト出現確率テーブルロード
	private void loadMonsterDrop(Resources res, int colNum, int fileRowNum){
		int row = 0;int old = row;
		String[][] fld = new String[fileRowNum][colNum];
		try {
			// 資源からファイルを開く
			InputStream in = res.openRawResource(R.raw.monster_drop);
			// 入力ストリームを取得
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String str = "";
			// ファイルを読み込み、行を取得
			while((str = br.readLine()) != null){
				// 取得行を分割し、配列に格納
				fld[row++] = str.split(",", -1);
				if(row != old) old = row;
			}
			// 入力ストリームを閉じる
			in.close();
			// 配列を確定
			monsterDrop = new MonsterDrop[old];

			// ゼロクリア
			for (int i = 0;i < monsterDrop.length;i++) {
				monsterDrop[i] = new MonsterDrop();
			}

			// loadしたテーブルから設定
			for (int i = 0;i < monsterDrop.length;i++) {
				monsterDrop[i].id = Integer.parseInt(fld[i][0]);
				monsterDrop[i].monsterId = Integer.parseInt(fld[i][1]);
				monsterDrop[i].itemId = Integer.parseInt(fld[i][2]);
				monsterDrop[i].categor = Integer.parseInt(fld[i][3]);
				monsterDrop[i].kakuritu = Integer.parseInt(fld[i][4]);
			}
		} catch(IOException e){}
	}
	
	// 武器のテーブルロード
	private void loadWeponData(Resources res, int colNum, int fileRowNum){
		int row = 0;int old = row;
		String[][] fld = new String[fileRowNum][colNum];
		try {
			// 資源からファイルを開く
			InputStream in = res.openRawResource(R.raw.wepon_data);
			// 入力ストリームを取得
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String str = "";
			// ファイルを読み込み、行を取得
			while((str = br.readLine()) != null){
				// 取得行を分割し、配列に格納
				fld[row++] = str.split(",", -1);
				if(row != old) old = row;
			}
			// 入力ストリームを閉じる
			in.close();
			
			// 配列を確定
			weponData = new WeponData[old];

			// ゼロクリア
			for (int i = 0;i < weponData.length;i++) {
				weponData[i] = new WeponData();
			}
			// loadしたテーブルから設定
			for (int i = 0;i < weponData.length;i++) {
				// Each line needs eleven fields; column 2 is the only text column.
				weponData[i].id = Integer.parseInt(fld[i][0]);
				weponData[i].categorId = Integer.parseInt(fld[i][1]);
				weponData[i].name = fld[i][2];
				weponData[i].power = Integer.parseInt(fld[i][3]);
				weponData[i].price = Integer.parseInt(fld[i][4]);
				weponData[i].str = Integer.parseInt(fld[i][5]);
				weponData[i].vit = Integer.parseInt(fld[i][6]);
				weponData[i].agi = Integer.parseInt(fld[i][7]);
				weponData[i].luk = Integer.parseInt(fld[i][8]);
				weponData[i].tokusyuId = Integer.parseInt(fld[i][9]);
				weponData[i].sale = Integer.parseInt(fld[i][10]);
			}
		} catch(IOException e){}
	}
	
	// 防具のテーブルロード
	private void loadArmorData(Resources res, int colNum, int fileRowNum){
		int row = 0;int old = row;
		String[][] fld = new String[fileRowNum][colNum];
		try {
			// 資源からファイルを開く
			InputStream in = res.openRawResource(R.raw.armor_data);
			// 入力ストリームを取得
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String str = "";
			// ファイルを読み込み、行を取得
			while((str = br.readLine()) != null){
				// 取得行を分割し、配列に格納
				fld[row++] = str.split(",", -1);
				if(row != old) old = row;
			}
			// 入力ストリームを閉じる
			in.close();
			
			// 配列を確定
			armorData = new ArmorData[old];

			// ゼロクリア
			for (int i = 0;i < armorData.length;i++) {
				armorData[i] = new ArmorData();
			}
			// loadしたテーブルから設定
			for (int i = 0;i < armorData.length;i++) {
				// Same eleven-field layout as the weapon table, with column 2 kept as text.
				armorData[i].id = Integer.parseInt(fld[i][0]);
				armorData[i].categorId = Integer.parseInt(fld[i][1]);
				armorData[i].name = fld[i][2];
				armorData[i].guard = Integer.parseInt(fld[i][3]);
				armorData[i].price = Integer.parseInt(fld[i][4]);
				armorData[i].str = Integer.parseInt(fld[i][5]);
				armorData[i].vit = Integer.parseInt(fld[i][6]);
				armorData[i].agi = Integer.parseInt(fld[i][7]);
				armorData[i].luk = Integer.parseInt(fld[i][8]);
				armorData[i].tokusyuId = Integer.parseInt(fld[i][9]);
				armorData[i].sale = Integer.parseInt(fld[i][10]);
			}
		} catch(IOException e){}
	}
	
	/**************** テーブルデータロード間数　End ******************/

	/**************** グラフィックロード Start ******************/
	// モンスター画像のロード(mons + 番号)
	private void loadMonsterGrp(Resources res,int loadStart){
		// Runs once: builds a name such as "mons3" from loadStart 3 and replaces slot 0. If the
		// lookup returns -1, the previous bitmap stays.
		for (int i = 0;i < 1;i++) {
			int resId = UtilR.getResouceId(rDrawable, baseMonsterName + (i+loadStart));
			if(resId == -1){
				break;
			}
			image[0] = BitmapFactory.decodeResource(res, resId);
		}
	}
	
	// カード画像のロード
	private void loadCardGrp(Resources res,int loadStart){
		for (int i = 0;i < 1;i++) {
			int resId = UtilR.getResouceId(rDrawable, baseCardName + (i+loadStart));
			if(resId == -1){
				break;
			}
			cardImage[0] = BitmapFactory.decodeResource(res, resId);
		}
	}
	
	// 背景画像のロード
	private void loadBgGrp(Resources res,int loadStart){
		for (int i = 0;i < 1;i++) {
			int resId = UtilR.getResouceId(rDrawable, baseBgName + (i+loadStart));
			if(resId == -1){
				break;
			}
			bgImage[0] = BitmapFactory.decodeResource(res, resId);
		}
	}
	
	// ミニゲーム画面BGのロード
	private void loadMtbgGrp(Resources res,int loadStart){
		for (int i = 0;i < 1;i++) {
			int resId = UtilR.getResouceId(rDrawable, baseMtbgName + (i+loadStart));
			if(resId == -1){
				break;
			}
			mtbgImage[0] = BitmapFactory.decodeResource(res, resId);
		}
	}
	
	// 街画面でのBGのロード
	private void loadTbgGrp(Resources res,int loadStart){
		for (int i = 0;i < 1;i++) {
			int resId = UtilR.getResouceId(rDrawable, baseTbgName + (i+loadStart));
			if(resId == -1){
				break;
			}
			tbgImage[0] = BitmapFactory.decodeResource(res, resId);
		}
	}
		
	/**************** グラフィックロード End ******************/
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,	int height) {
		// Stored as floats; the button layout below reads Tansaku.metrics instead of these.
		this.screenWidth = width;
		this.screenHeight = height;
	}


	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		isAttached = true;
		// The thread is created here but started only at the end of this method, after every table
		// and background is loaded.
		thread = new Thread(this);
		
		// テーブルデータロード
		loadMonsterData(this.getResources(),9,100);
		loadMonsterDrop(this.getResources(),5,300);
		loadItemData(this.getResources(),5,94);
		
		// The row bounds here and below match the default lists filled further down: 26 weapons
		// and armor, 52 cards, 9*2 = 18 places, 7*2+1 = 15 tokusyu entries.
		loadWeponData(this.getResources(),11,26);
		loadArmorData(this.getResources(),11,26);
		
		loadCardData(this.getResources(),8,52);
		loadBagData(this.getResources(),4,5);
		loadPlaceData(this.getResources(),5,9*2);
		loadPlaceDrop(this.getResources(),5,12*6);
		loadTokusyuData(this.getResources(),2,7*2+1);
		loadHpUpData(this.getResources(),2,70*2+1);
		loadMonsterEncount(this.getResources(),4,25*4);
		
		playerStrUp(false);playerVitUp(false, false);
		
		// 各種defaultの値設定
		if(charMakeEnd == OFF){
			// charMakeEnd is a long compared with the int OFF, so only 0 selects defaults.
			// zukanMonster must already be allocated at least 100 by 6; it is not created here. -1
			// marks an entry as not held or not seen, and ON marks it held.
			for (int i = 0;i < 100;i++) {
				for (int j = 0;j < 6;j++) {
					zukanMonster[i][j] = -1;
				}
			}
			zukanItem.clear();
			for (int i = 0;i < 100;i++) {
				// After clear, add(i, -1) appends in order, so each list ends with exactly its
				// loop count of entries.
				zukanItem.add(i, -1);
			}
			pWepon.clear();
			for (int i = 0;i < 26;i++) {
				pWepon.add(i, -1);
			}
			pArmor.clear();
			for (int i = 0;i < 26;i++) {
				pArmor.add(i, -1);
			}
			pCard.clear();
			for (int i = 0;i < 52;i++) {
				pCard.add(i, -1);
			}
			pTokusyu.clear();
			for (int i = 0;i < 15;i++) {
				pTokusyu.add(i, -1);
			}
			pPlaceEnd.clear();
			for (int i = 0;i < 18;i++) {
				pPlaceEnd.add(i, -1);
			}
			
			// 初期装備を所持済みにする
			pWepon.set(playerData[0].eWepon, ON); // 武器
			// This line and the weapon line above must follow the -1 fills, since set needs the
			// index to exist. eWepon and eArmor must lie in 0..25.
			pArmor.set(playerData[0].eArmor, ON); // 防具
		}
		
		// ゲームフェイズ別ロード処理
		if(gameSec == 2){
			// In phase 2 the town background suffix is the current place, e.g. tbg4 for place 4.
			// Phases 0 and 1 use bg0 and bg2.
			loadTbgGrp(this.getResources(),playerData[0].nowPlace);
		}else if(gameSec == 0){
			loadBgGrp(this.getResources(),0);
		}else if(gameSec == 1){
			loadBgGrp(this.getResources(),2);
			// 初期化
			playerData[0].nowPlace = OFF;
			// OFF is used here as the value 0.
			playerData[0].nowTime = OFF;
			playerData[0].nowSakusen = OFF;
			
		}
		
		// タイマーオブジェクト作成デーモンモード
		timer = new Timer(true);
		
		// スレッドstart
		thread.start();		
	}


	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing isAttached comes first. The loop then spins without sleeping until the thread
		// ends, so this callback does not return while the thread may still use the surface.
		isAttached = false;
		// スレッドが終わるまで待つ
		while(thread.isAlive()){
		
		}
	}
	
	/**
	 * ログスクロール用の処理
	 * @param e タッチイベント
	 */
	private void actionSraid(MotionEvent e){
		// Distance is measured from the touch-down point, not the previous move. Moves under
		// MARGIN_Y (10) are ignored, and a step is applied only when the whole-pixel distance is a
		// multiple of 3.
		float mMoveY = Math.abs(mDownY - e.getY());
		if(mMoveY < MARGIN_Y){return;}
		int moveCount = (int)mMoveY;
		if(moveCount % 3 == 0){
			int scrol = 2;
			float moveY = mDownY - e.getY();
			if(moveY > 0){
				// Scrolling up lowers logScrol by at most 2 and stops at 20 - size. Example: with
				// 25 entries and logScrol -4, 25-4-20 = 1 is not above 2, so it drops by 1 to -5
				// and no further.
				if(logTable.size()+logScrol > 20){
					if(logTable.size()+logScrol - 20 > scrol){
						logScrol -= scrol;	
					}else{
						logScrol -= (logTable.size()+logScrol - 20);
					}
				}
			}else if(moveY < 0){
				// This test reduces to logScrol <= 0. The step is 2 while logScrol is below -2;
				// otherwise logScrol is set to 0, so it stays within 20 - size .. 0.
				if(logTable.size()+logScrol - scrol <= logTable.size() - scrol){
					if(logTable.size()+logScrol < logTable.size() - scrol){
						logScrol += (scrol);	
					}else{
						logScrol += (logTable.size() - (logTable.size()+logScrol));
					}
				}
			}
		}
	}
	
	
	/**
	 * 使ってないItemスクロール用の処理
	 * @param e タッチイベント
	 */
	private void actionSraidItem(MotionEvent e){
		// Unlike the log scroll, every move past MARGIN_Y steps by 1. With more than 20 items,
		// itemScrol ranges from 20 - size up to 0.
		float mMoveY = Math.abs(mDownY - e.getY());
		if(mMoveY < MARGIN_Y){return;}
		float moveY = mDownY - e.getY();
		if(moveY > 0){
			if(pGetItem.size()+itemScrol > 20){
				itemScrol--;
			}
		}else if(moveY < 0){
			if(pGetItem.size()+itemScrol < pGetItem.size()){
				itemScrol++;
			}
		}
	}

	/**
	 * 採取終了画面でのボタン操作
	 * @param tx タッチしたX座標
	 * @param ty タッチしたY座標
	 */
	private void touchEventTansakuEnd(int tx,int ty) {
		// 画面の大きさを取得
		int sWidth = Tansaku.metrics.widthPixels;
		// grpKekkaButton must be loaded before the first tap reaches this screen.
		int buttonWidth = grpKekkaButton.getWidth();
		float density = Tansaku.metrics.density;
		
		// Each button's left edge is the quarter or three-quarter point minus half the button
		// width. Example: width 1080 and button 200 give 270-100 = 170 and 810-100 = 710; the back
		// button uses 540-100 = 440. Integer division throughout.
		if(kekkaPage == OFF){
			// 左のボタン
			if(hitTestWH(sWidth / 2 - sWidth / 4 - buttonWidth / 2 , 
					density(380,density),tx,ty, density(85,density),
					density(25,density))){
				// 結果画面へ
				kekkaPage = ON;
			}
			// 右のボタン
			if(hitTestWH(sWidth / 2 + sWidth / 4 - buttonWidth / 2 , 
					density(380,density),tx,ty, density(85,density),
					density(25,density))){
				// フェード開始
				fadeFlg = ON;
			}
		}else{
			// 戻るボタン
			if(hitTestWH(sWidth / 2 - buttonWidth / 2 , 
					density(380,density),tx,ty, density(85,density),
					density(25,density))){
				// 戻る
				kekkaPage = OFF;
			}
		}
	}
}
