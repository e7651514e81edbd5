package com.selsatra.Tansaku;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Timer;

class CustomSurfaceView extends SurfaceView implements SurfaceHolder.Callback,Runnable{

	public CustomSurfaceView(Context context) {
		super(context);
		// Registering this view routes the surface create, change and destroy callbacks to it.
		getHolder().addCallback(this);
		paint= new Paint();
		paint.setColor(Color.WHITE);

		// 画像の準備
		Resources r = context.getResources();
		grpTitleStr = BitmapFactory.decodeResource(
				r,
				R.drawable.title_str);
		grpButtom = BitmapFactory.decodeResource(
				r,
				R.drawable.button);
		grpMesWin = BitmapFactory.decodeResource(
				r,
				R.drawable.mes_win);
		grpBuguHead = BitmapFactory.decodeResource(
				r,
				R.drawable.bugu_head);
		grpBuyButton = BitmapFactory.decodeResource(
				r,
				R.drawable.buy_button);
		grpHeadButtom = BitmapFactory.decodeResource(
				r,
				R.drawable.state_head);
		grpChangeButtom = BitmapFactory.decodeResource(
				r,
				R.drawable.change_button);
		grpChangeWindow = BitmapFactory.decodeResource(
				r,
				R.drawable.soubi_win);
		grpCloseButtom = BitmapFactory.decodeResource(
				r,
				R.drawable.close_button);
		grpKakuninWindow = BitmapFactory.decodeResource(
				r,
				R.drawable.kakunin_win);
		grpTansakuStateWin = BitmapFactory.decodeResource(
				r,
				R.drawable.tansaku_state_win);
		grpTansakuWindow = BitmapFactory.decodeResource(
				r,
				R.drawable.place_win);
		grpSyosaiWindow = BitmapFactory.decodeResource(
				r,
				R.drawable.syosai_win);
		grpKekkaButton = BitmapFactory.decodeResource(
				r,
				R.drawable.kekka_button);
		udCursol = BitmapFactory.decodeResource(
				r,
				R.drawable.ud_cursol);
		grpCursol = BitmapFactory.decodeResource(
				r,
				R.drawable.cursol);
		grpSelectButton = BitmapFactory.decodeResource(
				r,
				R.drawable.zukan_button);
		grpZukanGrpWaku = BitmapFactory.decodeResource(
				r,
				R.drawable.zukan_grp_waku);
		grpZukanStateWaku = BitmapFactory.decodeResource(
				r,
				R.drawable.zukan_sutate_waku);
		grpCardWaku = BitmapFactory.decodeResource(
				r,
				R.drawable.card_waku);
		grpCharMakeHead = BitmapFactory.decodeResource(
				r,
				R.drawable.charmake_head);
		grpCharMakeButton = BitmapFactory.decodeResource(
				r,
				R.drawable.charmake_button);

		nowActTime = System.currentTimeMillis();
		// The statics outlive this view, so a rebuilt view adds the seconds since endActTime only
		// when the player was on the main exploring screen. endActTime of 0 means no end time has
		// been stored yet. Division truncates: 2,500 ms adds 2 s.
		if((endActTime != 0) && (gameSec == SEC_TANSAKU) && (tansaku_sec == TAN_MAIN) && (tan_mein_sec == TAN_SEC_MAIN)){
			timeLag = (nowActTime - endActTime)/1000 + timeLag;  //経過時間を加算
		}
		mContext = context;


	}

	/**
	 * The Handler binds to the looper of the thread that constructs the view.
	 */
	final Handler handler = new Handler();
	Paint paint=null;



	/* 矩形の当たり判定を行う。
	 * (intX, intY) は矩形の左上座標、dblR1L は矩形の幅、dblR1W は矩形の高さ。
	 * (dblX, dblY) は判定を調べたい座標。
	 *
	 * 戻り値は true で当たり、false で当たっていません。
	 */
	public boolean hitTestWH(int intX, int intY, int dblX, int dblY,int dblR1L, int dblR1W) {
		boolean blnRtn = false;

		// The range is half-open on both axes. With intX=10 and width 100, x=10..109 hits and
		// x=110 misses. A width or height of 0 or less never hits.
		if( intX <= dblX && dblX < intX + dblR1L  ){
			if( intY <= dblY && dblY < intY + dblR1W  ){
				blnRtn = true;
		}
		}

		return blnRtn;
	}
	private float screenWidth;
	private float screenHeight;
	boolean isAttached=false;
	static Timer  timer  = null;

	private float mDownX;
	private float mDownY;
	private static float MARGIN_X = 10;
	private static float MARGIN_Y = 10;
	 private int title_sec =0;
	 private int mati_sec =0;
	 public final static int MSEC_TAIKI=0;
	 public final static int MSEC_STATE=1;
	 public final static int MSEC_BUGU=2;
	 public final static int MSEC_GO=3;
	 public final static int SEC_TITLE=0;
	 public final static int SEC_MATI=1;
	 public final static int SEC_TANSAKU=2;

	 public final static int TAN_MAIN=0;
	 public final static int TAN_BATTLE_END=1;
	 public final static int TAN_GAMEOVER=2;

	 public final static int TAN_SEC_MAIN = 0;
	 public final static int TAN_SEC_END = 1;
	 public final static int TAN_SEC_INIT = 2;

	 public final static int TSEC_TITLE = 0;
	 public final static int TSEC_DATACHECK = 1;
	 public final static int TSEC_CHARMAKE = 2;
	 public final static int TSEC_TITLEINIT = 3;

	 public final static int BSEC_TAIKI = 0;
	 public final static int BSEC_BUKI = 1;
	 public final static int BSEC_BOGU = 2;
	 public final static int BSEC_KABAN = 3;
	 public final static int BSEC_CARD = 4;
	 public final static int BSEC_EXIT = 5;

	 public final static int SSEC_STATE = 0;
	 public final static int SSEC_MAZUKAN = 1;
	 public final static int SSEC_IZUKAN = 2;
	 public final static int SSEC_CARD = 3;
	 public final static int SSEC_EXIT = 4;
	 public final static int YN_YES = 1;
	 public final static int YN_NO = 2;
	 public final static int STATE_PARAM = 0;
	 public final static int STATE_TOKUSYU = 1;
	 public final static int STR_HIRAGANA = 0;
	 public final static int STR_KATAKANA = 1;
	 private int bugu_sec =0;
	 private int state_sec =0;
	 private int ON=1;
	 private int OFF =0;
	 public final static int COLOR_WHITE=0;
	 public final static int COLOR_RED=1;
	 public final static int COLOR_YELLOW =2;
	 public final static int COLOR_BLUE =3;
	 public final static int COLOR_GREEN =4;
	 private int ERR =2;
	 private int makeEndFlg =0;
	 static long nowActTime = 0;
	 static long endActTime = 0;
	 static long timeLag = 0;
	 static long charMakeEnd = 0;
	 public final static int SEX_MAN = 1;
	 public final static int SEX_WOMAN = 2;
	 private int strMode = 0;
	 private int nameCursol = 0;

	 /**
	  * Indexed as [strMode][row][column]. The first index uses STR_HIRAGANA=0 and STR_KATAKANA=1,
	  * and each grid is 5 rows of 10 cells. Cells holding a full-width space are blank positions
	  * in the grid.
	  */
	 String[][][] nameStr ={
			 {{"あ","い","う","え","お","は","ひ","ふ","へ","ほ"},
			  {"か","き","く","け","こ","ま","み","む","め","も"},
			  {"さ","し","す","せ","そ","や","　","ゆ","　","よ"},
			  {"た","ち","つ","て","と","ら","り","る","れ","ろ"},
			  {"な","に","ぬ","ね","の","わ","を","ん","　","　"}},
			{{"ア","イ","ウ","エ","オ","ハ","ヒ","フ","ヘ","ホ"},
			{"カ","キ","ク","ケ","コ","マ","ミ","ム","メ","モ"},
		    {"サ","シ","ス","セ","ソ","ヤ","　","ユ","　","ヨ"},
			{"タ","チ","ツ","テ","ト","ラ","リ","ル","レ","ロ"},
			{"ナ","ニ","ヌ","ネ","ノ","ワ","ヲ","ン","　","　"}}
	 };
	 /**
	  * Holds five name characters, one per slot.
	  */
	 String[] myName = {"","","","",""};
	 String name ="";
	 int mySex =0;
	 /**
	  * Index 0 is empty so that SEX_MAN=1 and SEX_WOMAN=2 index the array directly, and mySex=0
	  * shows nothing.
	  */
	 String[] sexName={"","男性","女性"};
	 int enterFlg =0;


	 private int DataDrawFlg = 0;
	 private int DataDrawNum = 0;

	 private int shopPage =0;
	 private int goodsWindow =0;
	 private int goodsNum =0;

	 private int plus_chest =0;
	 private int chestCounter=0;
	 private int plus_monster =0;
	 private int monsterCounter=0;

	 private int pGage =0;
	 private int mGage =0;
	 private int gameOverFlg = OFF;

	 private int logScrol =0;
	 private int itemScrol =0;
	 private int cardBuyFlg = OFF;
	 private int getCardNum =0;

	 private int eChangeFlg = OFF;
	 private int changePage = 0;
	 private int changeCheckWindow = OFF;

	 String[] sakusenName={"逃走はしない","危なくなったら逃走","常に逃走"};
	 String[] timeName={"１５分","３０分","１時間","３時間","８時間"};
	 /**
	  * Parallel to timeName by index, in seconds. For example, index 2 is 3600 = 60 × 60.
	  */
	 int[] timeSecond ={900,1800,3600,10800,28800};
	 private int goWindowOpenFlg =OFF;
	 private int goPlaceCheckFlg =OFF;
	 private int goTempPlace =OFF;

	 private int fadeSwitch = OFF;
	 private int fadeFlg =OFF;
	 private int fadeAlpha = OFF;
	 private int fadeNow = OFF;
	 private int fadeButton =OFF;

	 private int titleTime =0;

	 private int titleStrDrawFlg =ON;

	 public final static int CATEGOR_ITEM =0;
	 public final static int CATEGOR_WEPON =1;
	 public final static int CATEGOR_ARMOR =2;
	 String[] stateCategor={"ステータス","魔物図鑑","アイテム図鑑","カード帖","街へ戻る"};
	 String[] buguCategor ={"武器","防具","カバン","カード","街へ戻る"};
	 String[] selectStr={"買う","やめる","引く","はい"};
	 public final static int SELECT_STR_BUY =0;
	 public final static int SELECT_STR_YAMERU =1;
	 public final static int SELECT_STR_HIKU =2;
	 public final static int SELECT_STR_YES =3;

	 public final static int CHANGE_WEPON =1;
	 public final static int CHANGE_ARMOR =2;
	 public final static int BAG_MAX_SIZE =4;

	 private int statePage =0;
	 private int kekkaPage =0;

	 R.drawable rDrawable = new R.drawable ();
	 String baseMonsterName = "mons";
	 Bitmap[] image= new Bitmap[1];

	 String baseCardName = "card";
	 Bitmap[] cardImage= new Bitmap[1];

	 String baseBgName = "bg";
	 Bitmap[] bgImage = new Bitmap[1];

	 String baseMtbgName = "mtbg";
	 Bitmap[] mtbgImage = new Bitmap[1];

	 String baseTbgName = "tbg";
	 Bitmap[] tbgImage = new Bitmap[1];

	 public static int loadStartNum=0;

	 private Context mContext;

	 private Bitmap grpTitleStr;
	 private Bitmap grpButtom;
	 private Bitmap grpMesWin;
	 private Bitmap grpItemIcon;
	 private Bitmap grpShopButton;
	 private Bitmap grpBuguHead;
	 private Bitmap grpBuyButton;
	 private Bitmap grpHeadButtom;
	 private Bitmap grpMatiHeadState;
	 private Bitmap grpMatiHeadGo;
	 private Bitmap grpMatiHeadArm;
	 private Bitmap grpStateTop;
	 private Bitmap grpStateBottom;
	 private Bitmap grpBuyNo;
	 private Bitmap grpChangeButtom;
	 private Bitmap grpChangeWindow;
	 private Bitmap grpCloseButtom;
	 private Bitmap grpOkButton;
	 private Bitmap grpKakuninWindow;
	 private Bitmap grpTansakuStateWin;
	 private Bitmap grpTansakuWindow;
	 private Bitmap grpSyosaiWindow;
	 private Bitmap grpKekkaButton;
	 private Bitmap udCursol;
	 private Bitmap grpCursol;
	 private Bitmap grpSelectButton;
	 private Bitmap grpZukanGrpWaku;
	 private Bitmap grpZukanStateWaku;
	 private Bitmap grpCardWaku;
	 private Bitmap grpCharMakeHead;
	 private Bitmap grpCharMakeButton;


	public  static final int CHEST_TIMING = 750;
	public  static final int MONSTER_TIMING = 350;
	public static final int TANSAKU_TIME = 3;

	public final static int MONSTER_ID = 0;
	public final static int MONSTER_ENCOUNT = 1;
	public final static int MONSTER_HANT = 2;
	public final static int MONSTER_ITEM1 = 3;
	public final static int MONSTER_ITEM2 = 4;
	public final static int MONSTER_ITEM3 = 5;
	public final static int MONSTER_MAX = 5;

	static Thread thread;

	/**
	 * These section values are static, so they survive view recreation. The constructor reads them
	 * before any new state is set.
	 */
	static int gameSec = 0;
	static int tansaku_sec = 0;
	static int tan_mein_sec = 0;

	public static int[] shopDrawNum = new int[27];
	public static int tansakuTime_S = 0;//探索に要した時間を表す(秒)
	public static int tansakuTime_M = 0;//探索に要した時間を表す(分)
	public static int tansakuTime_H = 0;//探索に要した時間を表す(時)
	static int mouke =0;//儲け

	public static int[] changeDrawNum = new int[28];

	/*<!-- プレイヤーデータ - -->*/
	static Player[] playerData =
			{new Player("abcD",0,0,200,200,1,0,0,1,0,0,1,0,1,0,500,0,0,0,0,0,0,0)};
	static BattleMonsterData[] battleMonsterData =
			{new BattleMonsterData(0,"","",0,0,0,0,0)};

	public static final int P_ATTACK =1;//味方の攻撃
	public static final int M_ATTACK =2;//敵の攻撃


	static ArrayList<Integer> pTokusyu =new ArrayList<Integer>();
	static ArrayList<Integer> pWepon =new ArrayList<Integer>();
	static ArrayList<Integer> pArmor =new ArrayList<Integer>();
	static ArrayList<Integer> pCard =new ArrayList<Integer>();

	static ArrayList<Integer> pGetItem =new ArrayList<Integer>();
	static ArrayList<Integer> pGetWepon =new ArrayList<Integer>();
	static ArrayList<Integer> pGetArmor =new ArrayList<Integer>();
	static ArrayList<Integer> zukanItem =new ArrayList<Integer>();
	static ArrayList<Integer> pPlaceEnd =new ArrayList<Integer>();

	/**
	 * The second dimension of 6 covers column indices MONSTER_ID=0 through MONSTER_MAX=5.
	 */
	public static int[][] zukanMonster = new int[100][6];

	static ArrayList<String> logTable =new ArrayList<String>();
	static ArrayList<Integer> logColorTable =new ArrayList<Integer>();

	public static final int TANSAKU_PLACE =1;
	public static final int TANSAKU_SAKUSEN =2;



	static PlaceData[] placeData;

	static PlaceDrop[] placeDrop;

	static BagData[] bagData;

	static ItemData[] itemData;

	static ArmorData[] armorData;

	static WeponData[] weponData;

	static CardData[] cardData;

	static TokusyuData[] tokusyuData;

	static HpUpData[] hpUpData;

	static MonsterData[] monsterData;

	static MonsterDrop[] monsterDrop;

	static MonsterEncount[] monsterEncount;



	private void loadPlaceDrop(Resources res,int Coul,int Row)//場所ごとのドロップデータ
	{
		Resources r=res;
		int counter =0;
		// Row caps how many lines may be read. A file longer than Row lines throws
		// ArrayIndexOutOfBoundsException, which the catch below does not handle. Coul only shapes
		// the initial rows, because each read row is replaced by the split result.
		String[][] csvData  = new String[Row][Coul];
		try {
			InputStream  in = r.openRawResource(R.raw.place_drop);//read here
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			String line = "";
			while((line = reader.readLine()) != null) {
				// A limit of -1 keeps trailing empty fields, so a line ending in blank columns
				// still yields every column index.
				String[] params = line.split(",", -1);
				csvData[counter] = params;
				counter++;
			}
			in.close();
		}catch (IOException e) {
			// On a read failure placeDrop keeps its previous value, which is null on first load.
			return;
		}

		// The array is sized by the lines actually read, not by Row, so a shorter file leaves no
		// empty slots.
		placeDrop = new PlaceDrop[counter];
		for(int i=0;i<placeDrop.length;i++){//行数分だけ
			placeDrop[i] = new PlaceDrop();//要素をつくる
		}

		for(int i=0;i<placeDrop.length;i++){
			// Every line, including any header or blank line, must hold five comma-separated
			// fields, with numbers in columns 0, 1, 2, 3 and 4. Otherwise parseInt or the index
			// throws an unchecked exception here.
			placeDrop[i].id 		= Integer.parseInt(csvData[i][0]);
			placeDrop[i].placeId 	= Integer.parseInt(csvData[i][1]);
			placeDrop[i].categorId 	= Integer.parseInt(csvData[i][2]);
			placeDrop[i].num 		= Integer.parseInt(csvData[i][3]);
			placeDrop[i].kakuritu 	= Integer.parseInt(csvData[i][4]);

		}
		return;

	}

	private void loadPlaceData(Resources res,int Coul,int Row)//場所データ
	{
		Resources r=res;
		int counter =0;
		String[][] csvData  = new String[Row][Coul];
		try {
			InputStream  in = r.openRawResource(R.raw.place_data);//read here
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			String line = "";
			while((line = reader.readLine()) != null) {
				String[] params = line.split(",", -1);
				csvData[counter] = params;
				counter++;
			}
			in.close();
		}catch (IOException e) {
			// On a read failure placeData keeps its previous value, which is null on first load.
			return;
		}

		placeData = new PlaceData[counter];
		for(int i=0;i<placeData.length;i++){//行数分だけ
			placeData[i] = new PlaceData();//要素をつくる
		}

		for(int i=0;i<placeData.length;i++){
			// Each line needs at least five fields. Columns 0, 2, 3 and 4 must be integers, and
			// column 1 is taken as text unchanged.
			placeData[i].id 	= Integer.parseInt(csvData[i][0]);
			placeData[i].name 	= csvData[i][1];
			placeData[i].level 	= Integer.parseInt(csvData[i][2]);
			placeData[i].area 	= Integer.parseInt(csvData[i][3]);
			placeData[i].syurui = Integer.parseInt(csvData[i][4]);

		}
		return;

	}

	private void loadBagData(Resources res,int Coul,int Row)//カバンデータ
	{
		Resources r=res;
		int counter =0;
		String[][] csvData  = new String[Row][Coul];
		try {
			InputStream  in = r.openRawResource(R.raw.bag_data);//read here
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			String line = "";
			while((line = reader.readLine()) != null) {
				String[] params = line.split(",", -1);
				csvData[counter] = params;
				counter++;
			}
			in.close();
		}catch (IOException e) {
			return;
		}

		bagData = new BagData[counter];
		for(int i=0;i<bagData.length;i++){//行数分だけ
			bagData[i] = new BagData();//要素をつくる
		}

		for(int i=0;i<bagData.length;i++){
			// Each line needs at least four fields. Columns 0, 2 and 3 must be integers, and
			// column 1 is taken as text unchanged.
			bagData[i].id 			= Integer.parseInt(csvData[i][0]);
			bagData[i].name 		= csvData[i][1];
			bagData[i].capacity 	= Integer.parseInt(csvData[i][2]);
			bagData[i].price 		= Integer.parseInt(csvData[i][3]);


		}
		return;

	}

	private void loadItemData(Resources res,int Coul,int Row)//アイテムデータ
	{
		Resources r=res;
		int counter =0;
		String[][] csvData  = new String[Row][Coul];
		try {
			InputStream  in = r.openRawResource(R.raw.item_data);//read here
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			String line = "";
			while((line = reader.readLine()) != null) {
				String[] params = line.split(",", -1);
				csvData[counter] = params;
				counter++;
			}
			in.close();
		}catch (IOException e) {
			return;
		}

		itemData = new ItemData[counter];
		for(int i=0;i<itemData.length;i++){//行数分だけ
			itemData[i] = new ItemData();//要素をつくる
		}

		for(int i=0;i<itemData.length;i++){
			// Each line needs at least five fields. Column 2 is text, and the other four columns
			// must be integers.
			itemData[i].id 			= Integer.parseInt(csvData[i][0]);
			itemData[i].categorId 	= Integer.parseInt(csvData[i][1]);
			itemData[i].name 		= csvData[i][2];
			itemData[i].grpNum 		= Integer.parseInt(csvData[i][3]);
			itemData[i].urine 		= Integer.parseInt(csvData[i][4]);

		}
		return;

	}

	private void loadTokusyuData(Resources res,int Coul,int Row)//特殊効果データ
	{
		Resources r=res;
		int counter =0;
		String[][] csvData  = new String[Row][Coul];
		try {
			InputStream  in = r.openRawResource(R.raw.tokusyu_data);//read here
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			String line = "";
			while((line = reader.readLine()) != null) {
				String[] params = line.split(",", -1);
				csvData[counter] = params;
				counter++;
			}
			in.close();
		}catch (IOException e) {
			return;
		}

		tokusyuData = new TokusyuData[counter];
		for(int i=0;i<tokusyuData.length;i++){//行数分だけ
			tokusyuData[i] = new TokusyuData();//要素をつくる
		}

		for(int i=0;i<tokusyuData.length;i++){
			// Each line needs at least two fields. Column 0 must be an integer, and column 1 is
			// kept as text.
			tokusyuData[i].id 		= Integer.parseInt(csvData[i][0]);
			tokusyuData[i].kouka 	= csvData[i][1];

		}
		return;

	}

}
