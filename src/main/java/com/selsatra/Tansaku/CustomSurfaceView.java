/*
 * Runs a town-and-exploration game on one SurfaceView. surfaceCreated loads CSV tables from raw
 * resources into static arrays, resets the ownership lists until a character exists, replaces the
 * daemon Timer and starts a thread. That thread's run schedules two timer tasks and then loops in
 * runMain until the surface goes away. Each loop pass steps the fade, applies any screen change
 * waiting on a finished fade-out, and draws the screen picked by gameSec and its sub-section
 * fields. onTouchEvent, on the UI thread, only sets flags and sections while no fade runs, and the
 * loop then acts on them; timer ticks post to handler and run tansaku_main once per exploration
 * second, with player data, tables, logs and counters kept static so they outlive the view.
 */
package com.selsatra.Tansaku;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint.Style;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * カスタムサーフェイスビュークラス
 *
 * Its game thread draws every screen, from the title to the exploration log, and its timers run
 * the exploration. Item tables and the player are static, so every instance shares them.
 */
class CustomSurfaceView extends SurfaceView implements SurfaceHolder.Callback,Runnable{

	/**
	 * Decodes the fixed interface bitmaps and, when resuming an exploration, credits the time
	 * spent away. It also keeps the Context, sets the shared paint to white, and registers the
	 * view as its holder's callback so surfaceCreated and surfaceDestroyed start and stop the game
	 * thread.
	 */
	public CustomSurfaceView(Context context) {
		super(context);
		getHolder().addCallback(this);
		paint= new Paint();
		paint.setColor(Color.WHITE);

		// 画像の準備
		Resources r = context.getResources();
		// Every menu image is decoded once here and held for the view's lifetime; only
		// backgrounds, monster pictures and card pictures are reloaded later, through the
		// single-slot arrays.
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

		// nowActTime is a static field, so it holds the time of the most recent view construction.
		nowActTime = System.currentTimeMillis();
		if((endActTime != 0) && (gameSec == SEC_TANSAKU) && (tansaku_sec == TAN_SEC_MAIN) && (tan_mein_sec == TAN_MAIN)){
			// Adds the whole seconds since endActTime to timeLag, but only when endActTime is
			// nonzero and the game sits on the live exploration screen. For example, 125,400 ms
			// away adds 125 seconds and the 400 ms are dropped; runTime2 then replays those
			// seconds.
			timeLag = (nowActTime - endActTime)/1000 + timeLag;  //経過時間を加算
		}
		mContext = context;


	}

	/**
	 * A Handler built without a looper argument binds to the looper of the thread that constructs
	 * the view. Both timer tasks post through it, so tansaku_main and every change to the time
	 * counters run on that thread instead of the timer's.
	 */
	final Handler handler = new Handler();
	/**
	 * ペイントクラス
	 */
	//描画のためのツールクラス
	Paint paint=null;



	/* 矩形の当たり判定を行う。
	 * (rectX, rectY) は矩形の左上座標、width は矩形の幅、height は矩形の高さ。
	 * (x, y) は判定を調べたい座標。
	 *
	 * 戻り値は true で当たり、false で当たっていません。
	 */
	public boolean hitTestWH(int rectX, int rectY, int x, int y,int width, int height) {
		boolean blnRtn = false;

		// The range is half-open on both axes. With rectX=10 and width 100, x=10..109 hits and
		// x=110 misses. A width or height of 0 or less never hits.
		if( rectX <= x && x < rectX + width  ){
			if( rectY <= y && y < rectY + height  ){
				blnRtn = true;
		}
		}

		return blnRtn;
	}
	/**画面の大きさ**/
	private float screenWidth;
	private float screenHeight;
	// サーフェイスが有効か判断する
	boolean isAttached=false;
	// タイマーオブジェクト
	static Timer  timer  = null;

	private float mDownX;
	// 採取シーン：ログのスクロール
	private float mDownY;
	private static float MARGIN_X = 10;
	/**
	 * Minimum vertical distance, in raw pixels, between the touch-down point and a move event
	 * before either result-screen list scrolls. Unlike the layout values it is not scaled by
	 * density.
	 */
	private static float MARGIN_Y = 10;
	 // 0 タイトル開始  2 キャラ作成
	 private int title_sec =TSEC_TITLE;
	 // 0 メイン  1 ステータス 2 武具屋 3 行く
	 private int mati_sec =MSEC_TAIKI;
	 /**
	  * Sub-screens of the town, held in mati_sec: the action menu, the status tabs, the shop, and
	  * the exploration setup handled by touchGo and drawGo.
	  */
	 public final static int MSEC_TAIKI=0;
	 public final static int MSEC_STATE=1;
	 public final static int MSEC_BUGU=2;
	 public final static int MSEC_GO=3;
	 /**
	  * Top-level phases stored in the static gameSec, so a recreated view resumes in the same
	  * phase.
	  */
	 public final static int SEC_TITLE=0;
	 public final static int SEC_MATI=1;
	 public final static int SEC_TANSAKU=2;

	 /**
	  * Values of tan_mein_sec; both timer tasks tick only while it equals TAN_MAIN.
	  */
	 public final static int TAN_MAIN=0;
	 public final static int TAN_BATTLE_END=1;
	 public final static int TAN_GAMEOVER=2;

	 /**
	  * Values of tansaku_sec. It is MAIN while the timers tick and END after tansakuEnd shows the
	  * result screen. It becomes INIT once that screen's fade-out is done, and runMain performs
	  * the reset on its next pass.
	  */
	 public final static int TAN_SEC_MAIN = 0;
	 public final static int TAN_SEC_END = 1;
	 public final static int TAN_SEC_INIT = 2;

	 /**
	  * Values of title_sec; the touch, draw and loop switches act on TSEC_TITLE and TSEC_CHARMAKE.
	  */
	 public final static int TSEC_TITLE = 0;
	 public final static int TSEC_DATACHECK = 1;
	 public final static int TSEC_CHARMAKE = 2;
	 public final static int TSEC_TITLEINIT = 3;

	 /**
	  * Values of bugu_sec. The shop header tab at index i selects section i + 1, so BSEC_BUKI to
	  * BSEC_EXIT follow the tab order. BSEC_TAIKI, which is zero, is the plain shop with no tab
	  * open.
	  */
	 public final static int BSEC_TAIKI = 0;
	 public final static int BSEC_BUKI = 1;
	 public final static int BSEC_BOGU = 2;
	 public final static int BSEC_KABAN = 3;
	 public final static int BSEC_CARD = 4;
	 public final static int BSEC_EXIT = 5;

	 /**
	  * Values of state_sec. They equal the status header tab index 0 to 4, so a tapped tab's index
	  * is stored directly, and SSEC_EXIT triggers the fade back to town.
	  */
	 public final static int SSEC_STATE = 0;
	 public final static int SSEC_MAZUKAN = 1;
	 public final static int SSEC_IZUKAN = 2;
	 public final static int SSEC_CARD = 3;
	 public final static int SSEC_EXIT = 4;
	 public final static int YN_YES = 1;
	 public final static int YN_NO = 2;
	 /**
	  * Values of statePage: the parameter page with equipment, or the page of granted abilities.
	  */
	 public final static int STATE_PARAM = 0;
	 public final static int STATE_TOKUSYU = 1;
	 /**
	  * Values of strMode; each is also the first index into nameStr.
	  */
	 public final static int STR_HIRAGANA = 0;
	 public final static int STR_KATAKANA = 1;
	 // 0 メイン 1 武器ショップ 2 防具ショップ 3 カバン 4 カードショップ
	 private int bugu_sec =BSEC_TAIKI;
	 /**
	  * Starts on the parameter tab. initState leaves it alone, and a tab tap sets it.
	  */
	 private int state_sec =SSEC_STATE;
	 // ON/OFF定数
	 /**
	  * ON and OFF are compared against the int flags of this screen.
	  * ON marks owned entries in pWepon and pArmor, where -1 means not owned.
	  */
	 private int ON=1;
	 /**
	  * OFF is 0, the default of an int, so every flag starts cleared even where it is not set
	  * explicitly.
	  */
	 private int OFF =0;
	 /**
	  * Codes kept in logColorTable. drawLog and the result screen map them to Paint colours; an
	  * unmatched code leaves the paint black from the shadow pass.
	  */
	 public final static int COLOR_WHITE=0;
	 public final static int COLOR_RED=1;
	 public final static int COLOR_YELLOW =2;
	 public final static int COLOR_BLUE =3;
	 public final static int COLOR_GREEN =4;
	 /**
	  * State codes for goodsWindow and cardBuyFlg. ERR marks a drawn card that was already owned.
	  * cardBuyFlg uses all three values; the other flags use only ON and OFF.
	  */
	 private int ERR =2;
	 /**
	  * Set ON after character creation; a title tap then goes straight to town. It is an instance
	  * field, so a new view starts with it OFF even though charMakeEnd stays ON.
	  */
	 private int makeEndFlg =0;
	 static long nowActTime = 0;
	 static long endActTime = 0;
	 /**
	  * Whole seconds of exploration still owed. While it is above zero, runTime pauses, runTime2
	  * replays one second per tick and lowers it, and doDraw covers the screen with a waiting
	  * window. tansakuEnd and the result reset set it back to 0.
	  */
	 static long timeLag = 0;
	 // キャラ作成が終わっているか(OFFなら各種defaultの値を設定する)
	 static long charMakeEnd = 0;
	 /**
	  * Values of mySex and playerData[0].sex; they index sexName directly.
	  */
	 public final static int SEX_MAN = 1;
	 public final static int SEX_WOMAN = 2;
	 //キャラクター作成調整用
	 //名前を入力するモード
	 private int strMode = STR_HIRAGANA;
	 /**
	  * Index of the myName slot that the next tapped character fills. touchCharMake keeps it
	  * between 0 and 4, and drawCharMake draws the underscore there.
	  */
	 private int nameCursol = 0;

	 /**
	  * Indexed [mode][row][column], where mode is STR_HIRAGANA or STR_KATAKANA, with 5 rows of 10.
	  * Columns 5 to 9 are drawn and hit-tested 15 layout units further right. Full-width blank
	  * cells are ordinary entries, so tapping one stores a blank character.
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
	  * Five one-character slots. name is built from them only when the confirm button succeeds, so
	  * empty slots add nothing.
	  */
	 String[] myName = {"","","","",""};
	 String name ="";
	 /**
	  * Stays 0 until a sex button is tapped; the confirm button refuses 0 and shows the error
	  * dialog instead.
	  */
	 int mySex =0;
	 /**
	  * 男女
	  * Index 0 is empty so that SEX_MAN=1 and SEX_WOMAN=2 index the array directly, and mySex=0
	  * shows nothing.
	  */
	 String[] sexName={"","男性","女性"};
	 /**
	  * Dialog state of character creation: OFF while editing, ON while asking for confirmation,
	  * and ERR while reporting a missing name or sex. touchCharMake and drawCharMake branch on it
	  * in the same way.
	  */
	 int enterFlg =0;


	 //データを表示しているときはON
	 /**
	  * 図鑑表示をOnOff
	  */
	 private int DataDrawFlg = 0;
	 //データを表示する始めの場所（ステートとアイテム、武器、防具の項目の時のみ）
	 /**
	  * 図鑑で表示中の魔物番号
	  */
	 private int DataDrawNum = 0;

	 /**
	  * Offset into shopDrawNum of the first listed row. The arrows move it in steps of 10 and
	  * clamp it, so it is only ever 0 or 10.
	  */
	 private int shopPage =0;
	 /**
	  * ON while a weapon or armour detail dialog is open, with goodsNum holding the table row
	  * shown. Taps then reach only the dialog's buy and cancel buttons.
	  */
	 private int goodsWindow =0;
	 /**
	  * 確認ウィンドウで表示中の装備番号
	  */
	 private int goodsNum =0;

	 //プラスされる数値（宝箱用)
	 private int plus_chest =0;
	 /**
	  * Consecutive failed treasure rolls since the last find. Each failure lowers the bound passed
	  * to nextInt in chestSearch by one, which raises the next chance.
	  */
	 private int chestCounter=0;
	 //プラスされる数値（エンカウント用)
	 private int plus_monster =0;
	 /**
	  * Consecutive seconds without an encounter. mamonoEncount subtracts it from its bound in the
	  * same way and resets it on an encounter.
	  */
	 private int monsterCounter=0;

	 /*--------------------戦闘関連　攻撃の時ゲージが500超えるたびに攻撃--------------------------*/
	 //プレイヤーゲージ
	 private int pGage =0;
	 //モンスターゲージ
	 private int mGage =0;
	 /**
	  * ON after the player falls. tansakuEnd then logs the defeat and the money lost, and the
	  * result reset skips marking the place cleared before clearing this flag.
	  */
	 private int gameOverFlg = OFF;

	 //ログ表示のスクロール用変数
	 private int logScrol =0;
	 // 使ってないアイテムのスクロール用
	 private int itemScrol =0;
	 /**
	  * Result state of the card draw. The draw offer shows while it is OFF; ON and ERR show the
	  * drawn card until its close button returns the flag to OFF.
	  */
	 private int cardBuyFlg = OFF;
	 /**
	  * Row of cardData and index of pCard for the last drawn card; drawBugu reads it for the
	  * result view.
	  */
	 private int getCardNum =0;

	 /*------------------------------装備変更画面関連-----------------------------------------*/
	 /**
	  * 装備変更フラグ
	  * 1：武器 2：防具
	  */
	 private int eChangeFlg = OFF;
	 //装備変更ページ変数
	 /**
	  * 装備一覧の表示開始位置
	  */
	 private int changePage = 0;
	 /**
	  * 装備確認ウィンドウ表示フラグ
	  */
	 private int changeCheckWindow = OFF;

	 /**
	  * Indexed by playerData[0].nowSakusen. tansaku_main fights for 0, tries to run at or below a
	  * fifth of max HP for 1, and always tries to run for 2.
	  */
	 String[] sakusenName={"逃走はしない","危なくなったら逃走","常に逃走"};
	 /**
	  * Display labels for the five duration choices, indexed by playerData[0].nowTime in parallel
	  * with timeSecond.
	  */
	 String[] timeName={"１５分","３０分","１時間","３時間","８時間"};
	 /**
	  * Parallel to timeName by index, in seconds. For example, index 2 is 3600 = 60 × 60.
	  */
	 //探索時間指定
	 int[] timeSecond ={900,1800,3600,10800,28800};
	 /**
	  * Which picker touchGo and drawGo show: OFF for none, otherwise TANSAKU_PLACE,
	  * TANSAKU_SAKUSEN or TANSAKU_TIME. Those three are 1, 2 and 3, so none of them equals OFF.
	  */
	 private int goWindowOpenFlg =OFF;
	 /**
	  * ON while the place detail dialog is open; touchGo then ignores everything except the
	  * dialog's two buttons.
	  */
	 private int goPlaceCheckFlg =OFF;
	 /**
	  * Place index chosen in the picker and waiting for confirmation. It starts at OFF, which is
	  * place 0, and drawGo reads it to fill the detail dialog.
	  */
	 private int goTempPlace =OFF;

	 /**
	  * Set by touchGo before a fade: 0 to depart, 1 to return to town. runMain reads it once the
	  * fade-out is complete.
	  */
	 private int fadeSwitch = OFF;
	 // フェードフラグ
	 private int fadeFlg =OFF;
	 /**
	  * Alpha of the black fade layer, from 0 to 255; procesFadeOut and procesFadeIn move it by 30
	  * per loop pass.
	  */
	 private int fadeAlpha = OFF;
	 /**
	  * Latch for the fade-out transition. Each runMain branch that acts on fadeFlg 2 sets it ON,
	  * so the change is not applied again on later passes while the fade-in runs. procesFadeIn
	  * clears it when the fade ends.
	  */
	 private int fadeNow = OFF;
	 /**
	  * Which town menu button began the fade: 1 for status, 2 for the shop, 3 for exploring.
	  * runMain picks the section from it, and procesFadeIn resets it to 0.
	  */
	 private int fadeButton =OFF;

	 //タイトル表示の時間調整用変数
	 private int titleTime =0;

	 //文字表示タイミング用変数
	 private int titleStrDrawFlg =ON;

	 /**
	  * Category codes in placeDrop.categorId and monsterDrop.categor. They decide whether a
	  * dropped id indexes itemData, weponData or armorData.
	  */
	 public final static int CATEGOR_ITEM =0;
	 public final static int CATEGOR_WEPON =1;
	 public final static int CATEGOR_ARMOR =2;
	 String[] stateCategor={"ステータス","魔物図鑑","アイテム図鑑","カード帖","街へ戻る"};
	 /**
	  * Shop tab labels drawn by drawBugu; tab i selects bugu_sec i + 1.
	  */
	 String[] buguCategor ={"武器","防具","カバン","カード","街へ戻る"};
	 /**
	  * Button captions, indexed by the SELECT_STR constants below.
	  */
	 String[] selectStr={"買う","やめる","引く","はい"};
	 public final static int SELECT_STR_BUY =0;
	 public final static int SELECT_STR_YAMERU =1;
	 public final static int SELECT_STR_HIKU =2;
	 public final static int SELECT_STR_YES =3;

	 /**
	  * Values of eChangeFlg; they tell the status screen whether its list shows weapons or armour.
	  */
	 public final static int CHANGE_WEPON =1;
	 public final static int CHANGE_ARMOR =2;
	 /**
	  * Highest bag row a player can reach. Below it the shop reads bagData[eBag + 1], so bagData
	  * must hold at least BAG_MAX_SIZE + 1 rows.
	  */
	 public final static int BAG_MAX_SIZE =4;

	 /*----------------------------ステータス画面関連----------------------------------------*/
	 /**
	  * ステータス画面のページ
	  */
	 private int statePage =STATE_PARAM;
	 // 結果画面のページ
	 //成果ページ表示フラグ
	 private int kekkaPage =0;

	 // ResouceからDrawableクラスを取得
	 R.drawable rDrawable = new R.drawable ();
	 // キャラ画像のpng名(この後ろに0や1という数字が付いてリソースが取得される)
	 String baseMonsterName = "mons";
	 // ロードされたモンスター画像格納用の配列
	 /**
	  * 各画像のポインタ
	  */
	 Bitmap[] image= new Bitmap[1];

	 // カード画像のpng名(この後ろに0や1という数字が付いてリソースが取得される)
	 String baseCardName = "card";
	 // ロードされたカード画像格納用の配列
	 Bitmap[] cardImage= new Bitmap[1];

	 // BG画像のpng名(この後ろに0や1という数字が付いてリソースが取得される)
	 String baseBgName = "bg";
	 // ロードされたUI画像格納用の配列
	 //背景画像
	 //背景画像を格納するBitmap型配列
	 Bitmap[] bgImage = new Bitmap[1];

	 // ミニゲーム画面BG画像のpng名(この後ろに0や1という数字が付いてリソースが取得される)
	 String baseMtbgName = "mtbg";
	 // ロードされたUI画像格納用の配列
	 //探索地確認窓の近景画像
	 Bitmap[] mtbgImage = new Bitmap[1];

	 // BG画像のpng名(この後ろに0や1という数字が付いてリソースが取得される)
	 String baseTbgName = "tbg";
	 // ロードされたUI画像格納用の配列
	 //背景画像を格納するBitmap型配列
	 Bitmap[] tbgImage = new Bitmap[1];

	 //図鑑読み込み開始モンスターID
	 public static int loadStartNum=0;

	 private Context mContext;

	 //タイトル文字の画像
	 private Bitmap grpTitleStr;
	 //ボタン画像
	 private Bitmap grpButtom;
	 //メッセージウィンドウ画像
	 private Bitmap grpMesWin;
	 private Bitmap grpItemIcon;
	 private Bitmap grpShopButton;
	 // ショップカテゴリ選択BG画像
	 private Bitmap grpBuguHead;
	 // 購入画像
	 private Bitmap grpBuyButton;
	 // 上部ボタン画像
	 private Bitmap grpHeadButtom;
	 private Bitmap grpMatiHeadState;
	 private Bitmap grpMatiHeadGo;
	 private Bitmap grpMatiHeadArm;
	 private Bitmap grpStateTop;
	 private Bitmap grpStateBottom;
	 private Bitmap grpBuyNo;
	 private Bitmap grpChangeButtom;
	 //ウィンドウ
	 private Bitmap grpChangeWindow;
	 //閉じるボタン画像
	 private Bitmap grpCloseButtom;
	 private Bitmap grpOkButton;
	 // 確認表示BG画像
	 private Bitmap grpKakuninWindow;
	 //探索中のウィンドウ画像
	 private Bitmap grpTansakuStateWin;
	 private Bitmap grpTansakuWindow;
	 // 詳細BG画像
	 private Bitmap grpSyosaiWindow;
	 //探索結果画面のボタン画像
	 private Bitmap grpKekkaButton;
	 // カーソル
	 private Bitmap udCursol;
	 // 戻る進むカーソル画像
	 private Bitmap grpCursol;
	 private Bitmap grpSelectButton;
	 // 図鑑ウィンドウ
	 private Bitmap grpZukanGrpWaku;
	 private Bitmap grpZukanStateWaku;
	 // カード詳細画面用背景
	 private Bitmap grpCardWaku;
	 private Bitmap grpCharMakeHead;
	 private Bitmap grpCharMakeButton;


	/**
	 * Base bound for the treasure roll. Agility, luck, their card bonuses, the ability modifier
	 * and the miss counter are subtracted from it.
	 */
	public  static final int CHEST_TIMING = 750;
	/**
	 * Base bound for the encounter roll. Agility, its card bonus, the ability modifier and the
	 * miss counter are subtracted from it.
	 */
	public  static final int MONSTER_TIMING = 350;
	/**
	 * Serves as the third goWindowOpenFlg value, for the duration picker, rather than as a time.
	 */
	public static final int TANSAKU_TIME = 3;

	/**
	 * Column indices of zukanMonster. ENCOUNT is set on meeting a monster, HANT on defeating it,
	 * and ITEM1 to ITEM3 when the matching drop slot is obtained or stolen.
	 */
	public final static int MONSTER_ID = 0;
	public final static int MONSTER_ENCOUNT = 1;
	public final static int MONSTER_HANT = 2;
	public final static int MONSTER_ITEM1 = 3;
	public final static int MONSTER_ITEM2 = 4;
	public final static int MONSTER_ITEM3 = 5;
	public final static int MONSTER_MAX = 5;

	// スレッドオブジェクト
	static Thread thread;

	/**
	 * These section values are static, so they survive view recreation. The constructor reads them
	 * before any new state is set.
	 */
	// ゲームフェイズ
	// 0 タイトル  1 街  2 探索
	static int gameSec = SEC_TITLE;
	// 0 メイン  1 探索結果
	//探索状態
	//探索中の画面移行処理用の変数
	static int tansaku_sec = TAN_SEC_MAIN;
	/**
	 * Static like gameSec, so an exploration in progress is still recognised when a new view is
	 * constructed.
	 */
	static int tan_mein_sec = TAN_MAIN;

	/**
	 * Table rows on sale, rebuilt each time a weapon or armour tab is tapped. A 0 entry marks the
	 * end of the list for both the touch handler and drawBugu.
	 */
	public static int[] shopDrawNum = new int[27];
	//探索関連
	//時間の表記関係
	public static int tansakuTime_S = 0;//探索に要した時間を表す(秒)
	/**
	 * Minutes and hours are counted separately. Each is incremented when the counter below it
	 * reaches a multiple of 60, while tansakuTime_S keeps the total seconds of the run.
	 */
	public static int tansakuTime_M = 0;//探索に要した時間を表す(分)
	public static int tansakuTime_H = 0;//探索に要した時間を表す(時)
	//一回の探索で入手できるお金
	static int mouke =0;//儲け

	public static int[] changeDrawNum = new int[28];

	/*<!-- プレイヤーデータ - -->*/
	/*-----------------------------データベース関連--------------------------------------*/
	//プレイヤーのデータを格納
	/**
	 * プレイヤーステータス
	 * Only index 0 is ever read or written; playerData[0] is the current player.
	 */
	static Player[] playerData =
			{new Player("abcD",0,0,200,200,1,0,0,1,0,0,1,0,1,0,500,0,0,0,0,0,0,0)};
	//バトルしているモンスターデータ
	static BattleMonsterData[] battleMonsterData =
			{new BattleMonsterData(0,"","",0,0,0,0,0)};

	/**
	 * Return codes of attackGage; 0 means neither gauge has reached 500 yet.
	 */
	public static final int P_ATTACK =1;//味方の攻撃
	public static final int M_ATTACK =2;//敵の攻撃


	// プレイヤーの所持状況
	//ユーザーデータのフラグ達
	/**
	 * プレイヤーの所持状況（-1：未所持）
	 * 特殊効果
	 * 武器
	 * 防具
	 */
	//持っている特殊能力
	static ArrayList<Integer> pTokusyu =new ArrayList<Integer>();
	//持っている武器
	/**
	 * Indexed by weapon id and armor id; -1 means not owned and ON means owned.
	 * Indexed by item id, not by list position. The shop treats any value other than -1 as making
	 * the item unbuyable.
	 */
	static ArrayList<Integer> pWepon =new ArrayList<Integer>();
	//もっている防具
	static ArrayList<Integer> pArmor =new ArrayList<Integer>();
	/**
	 * Indexed by card number, with 52 entries after a reset; -1 means never drawn and ON means
	 * owned.
	 */
	static ArrayList<Integer> pCard =new ArrayList<Integer>();

	//探索で得たアイテム
	//入手したアイテムの番号を入れる配列を作る
	static ArrayList<Integer> pGetItem =new ArrayList<Integer>();
	//探索で得た武器
	//入手した武器の番号を入れる配列を作る
	static ArrayList<Integer> pGetWepon =new ArrayList<Integer>();
	//探索で得た防具
	//入手した防具の番号を入れる配列を作る
	static ArrayList<Integer> pGetArmor =new ArrayList<Integer>();
	/**
	 * Indexed by item id, with 100 entries after a reset. itemZukanAdd sets an entry ON when the
	 * item is found or stolen, and the item encyclopedia names only those items.
	 */
	static ArrayList<Integer> zukanItem =new ArrayList<Integer>();
	/**
	 * Has 18 entries, all -1 after a reset. When a run at a place is survived, the place's own
	 * index is stored at that index, so contains(x) tells whether place x has been cleared.
	 */
	static ArrayList<Integer> pPlaceEnd =new ArrayList<Integer>();

	// モンスター図鑑の記録
	//図鑑フラグ　[モンスター番号][1:遭遇, 2:討伐, 3～:ドロップ]
	/**
	 * The second dimension of 6 covers column indices MONSTER_ID=0 through MONSTER_MAX=5.
	 * Per monster: column 1 whether it is known, column 2 whether its stats are known, columns 3
	 * to 5 whether each drop slot is known.
	 */
	public static int[][] zukanMonster = new int[100][6];

	// ログのテーブル
	//  ログの配列
	static ArrayList<String> logTable =new ArrayList<String>();
	//  ログの色データの配列
	static ArrayList<Integer> logColorTable =new ArrayList<Integer>();

	/**
	 * First two values of goWindowOpenFlg; TANSAKU_TIME is the third.
	 */
	public static final int TANSAKU_PLACE =1;
	public static final int TANSAKU_SAKUSEN =2;



	//場所のデータベース用配列
	/**
	 * エリアのデータ
	 */
	static PlaceData[] placeData;

	//場所のアイテムのデータベース用配列
	static PlaceDrop[] placeDrop;

	//バッグのデータ
	/**
	 * カバンのデータ
	 */
	static BagData[] bagData;

	//アイテムのデータベース用配列
	/**
	 * アイテムのデータ
	 */
	static ItemData[] itemData;

	// 防具のマスターデータ(0:ID、1:種別、2:防具名、3:防御、4:値段、
	//  5:str、6:vit、7:agi、8:luk、9:専修ID、10:値引き)
	//防具のデータベース用配列
	/**
	 * 防具のデータ
	 */
	static ArmorData[] armorData;

	// 武器のマスターデータ(0:ID、1:種別、2:武器名、3:攻撃、4:値段、
	//  5:str、6:vit、7:agi、8:luk、9:専修ID、10:値引き)
	//武器のデータベース用配列
	/**
	 * 武器のデータ
	 */
	static WeponData[] weponData;

	// カードのマスターデータ(0:ID、1:名前、2:画像引数、3:str、4:vit、
	//  5:agi、6:luk、7:生まれてくる確率)
	static CardData[] cardData;

	/**
	 * 特殊効果のデータ
	 */
	static TokusyuData[] tokusyuData;

	// HPの自然増加値を処理するテーブル(0:VITの増加値 1:自然増加値)
	static HpUpData[] hpUpData;

	// モンスターのマスターデータ(0:ID、1:名前、2:画像引数、3:HP、4:攻撃、5:防御、
	//  6:すばやさ、7:rea)
	//モンスターのデータベース用配列
	/**
	 * 魔物のデータ
	 */
	static MonsterData[] monsterData;

	// アイテムドロップアウトテーブル(0:ID、1:MonsterのID、2:itemのID、3:item種別、4:確率)
	//モンスターのアイテムのデータベース用配列
	/**
	 * 魔物のドロップデータ
	 */
	static MonsterDrop[] monsterDrop;

	// モンスターの出現率テーブル(0:ID、1:PlaceのID、2:MonsterのID、3:出現確率)
	//モンスターエンカウントのデータベース用配列
	/**
	 * 魔物セットのデータ
	 */
	static MonsterEncount[] monsterEncount;



	/**
	 * Reads the place_drop CSV into placeDrop, with fields id, placeId, categorId, num and
	 * kakuritu. Row sizes the line buffer, so a file with more than Row lines throws
	 * ArrayIndexOutOfBoundsException. An IOException returns early and leaves placeDrop unchanged.
	 * Coul only sets the initial row width, because each row is replaced by its split result.
	 */
	private void loadPlaceDrop(Resources res,int Coul,int Row)//場所ごとのドロップデータ
	{
		int counter =0;
		String[][] csvData  = new String[Row][Coul];
		try {
			InputStream  in = res.openRawResource(R.raw.place_drop);
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			String line = "";
			while((line = reader.readLine()) != null) {
				// The limit of -1 keeps trailing empty fields, so a line ending in commas still
				// has all its columns for the index reads below.
				String[] params = line.split(",", -1);
				csvData[counter] = params;
				counter++;
			}
			in.close();
		}catch (IOException e) {
			return;
		}

		// The table is sized by counter, the number of lines read, not by Row, so it holds exactly
		// the file's rows; an empty file gives a zero-length table.
		placeDrop = new PlaceDrop[counter];
		for(int i=0;i<placeDrop.length;i++){//行数分だけ
			placeDrop[i] = new PlaceDrop();//要素をつくる
		}

		for(int i=0;i<placeDrop.length;i++){
			placeDrop[i].id 		= Integer.parseInt(csvData[i][0]);
			placeDrop[i].placeId 	= Integer.parseInt(csvData[i][1]);
			placeDrop[i].categorId 	= Integer.parseInt(csvData[i][2]);
			placeDrop[i].num 		= Integer.parseInt(csvData[i][3]);
			placeDrop[i].kakuritu 	= Integer.parseInt(csvData[i][4]);

		}
		return;

	}

	/**
	 * Same scheme for place_data, with fields id, name, level, area and syurui. level is the
	 * number of stars in the place dialog. area is -1 for a place that is always open, otherwise
	 * the place that must be cleared first. syurui is how many encounter rows the place uses.
	 */
	private void loadPlaceData(Resources res,int Coul,int Row)//場所データ
	{
		int counter =0;
		String[][] csvData  = new String[Row][Coul];
		try {
			InputStream  in = res.openRawResource(R.raw.place_data);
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

		placeData = new PlaceData[counter];
		for(int i=0;i<placeData.length;i++){//行数分だけ
			placeData[i] = new PlaceData();//要素をつくる
		}

		for(int i=0;i<placeData.length;i++){
			placeData[i].id 	= Integer.parseInt(csvData[i][0]);
			placeData[i].name 	= csvData[i][1];
			placeData[i].level 	= Integer.parseInt(csvData[i][2]);
			placeData[i].area 	= Integer.parseInt(csvData[i][3]);
			placeData[i].syurui = Integer.parseInt(csvData[i][4]);

		}
		return;

	}

	/**
	 * Same scheme for bag_data, with fields id, name, capacity and price. eBag indexes these rows,
	 * and the shop sets eBag from the id column, so ids follow row order.
	 */
	private void loadBagData(Resources res,int Coul,int Row)//カバンデータ
	{
		int counter =0;
		String[][] csvData  = new String[Row][Coul];
		try {
			InputStream  in = res.openRawResource(R.raw.bag_data);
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
			bagData[i].id 			= Integer.parseInt(csvData[i][0]);
			bagData[i].name 		= csvData[i][1];
			bagData[i].capacity 	= Integer.parseInt(csvData[i][2]);
			bagData[i].price 		= Integer.parseInt(csvData[i][3]);


		}
		return;

	}

	/**
	 * Same scheme for item_data, with fields id, categorId, name, grpNum and urine. urine is the
	 * sale value summed into mouke at the end of a run.
	 */
	private void loadItemData(Resources res,int Coul,int Row)//アイテムデータ
	{
		int counter =0;
		String[][] csvData  = new String[Row][Coul];
		try {
			InputStream  in = res.openRawResource(R.raw.item_data);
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
			itemData[i].id 			= Integer.parseInt(csvData[i][0]);
			itemData[i].categorId 	= Integer.parseInt(csvData[i][1]);
			itemData[i].name 		= csvData[i][2];
			itemData[i].grpNum 		= Integer.parseInt(csvData[i][3]);
			itemData[i].urine 		= Integer.parseInt(csvData[i][4]);

		}
		return;

	}

	/**
	 * Same scheme for tokusyu_data: an id and the effect text. The abilities page and the
	 * equipment dialogs index this text by ability id.
	 */
	private void loadTokusyuData(Resources res,int Coul,int Row)//特殊効果データ
	{
		int counter =0;
		String[][] csvData  = new String[Row][Coul];
		try {
			InputStream  in = res.openRawResource(R.raw.tokusyu_data);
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
			tokusyuData[i].id 		= Integer.parseInt(csvData[i][0]);
			tokusyuData[i].kouka 	= csvData[i][1];

		}
		return;

	}
	
	/**************** テーブルデータロード間数　Start ******************/
	// 【テーブルデータロード】
	// HPの自然増加値テーブルロード
	private void loadHpUpData(Resources res, int colNum, int fileRowNum){
		int row = 0;
		
		String[][] fld = new String[fileRowNum][colNum];
		try {
			// 資源からファイルを開く
			InputStream in = res.openRawResource(R.raw.hpup);
			// 入力ストリームを取得
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String str = "";
			// ファイルを読み込み、行を取得
			while((str = br.readLine()) != null){
				// 取得行を分割し、配列に格納
				fld[row++] = str.split(",", -1);
				// row ends equal to the number of lines read and sets the table size. An empty
				// file gives a zero-length table.
			}
			// 入力ストリームを閉じる
			in.close();

			// 配列を確定
			hpUpData = new HpUpData[row];
			
			// ゼロクリア
			for (int i = 0;i < hpUpData.length;i++) {
				hpUpData[i] = new HpUpData();
			}
			
			// loadしたテーブルから設定
			for (int i = 0;i < hpUpData.length;i++) {
				// vit is a threshold compared with vit + cVit, and up is the max HP that threshold
				// grants. playerVitUp walks the rows in file order through hpPlusCounter, so each
				// row is granted once, in order. A parse failure is not caught here, since only
				// IOException is caught.
				hpUpData[i].vit = Double.parseDouble(fld[i][0]);
				hpUpData[i].up = Integer.parseInt(fld[i][1]);
			}
		} catch(IOException e){}
	}
	
	// カードのテーブルロード
	private void loadCardData(Resources res, int colNum, int fileRowNum){
		int row = 0;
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
			}
			// 入力ストリームを閉じる
			in.close();
			// 配列を確定
			cardData = new CardData[row];
			
			// ゼロクリア
			for (int i = 0;i < cardData.length;i++) {
				cardData[i] = new CardData();
			}
			
			// loadしたテーブルから設定
			for (int i = 0;i < cardData.length;i++) {
				// Stats are parsed as doubles because they are added to the player's double card
				// bonuses, cStr to cLuk, when the card is first drawn.
				cardData[i].id = Integer.parseInt(fld[i][0]);
				cardData[i].name = fld[i][1];
				cardData[i].grp = fld[i][2];
				cardData[i].str = Double.parseDouble(fld[i][3]);
				cardData[i].vit = Double.parseDouble(fld[i][4]);
				cardData[i].agi = Double.parseDouble(fld[i][5]);
				cardData[i].luk = Double.parseDouble(fld[i][6]);
				// kakuritu is a threshold on a 0 to 999 roll; the draw takes the first card in
				// file order whose kakuritu is at most the roll.
				cardData[i].kakuritu = Double.parseDouble(fld[i][7]);
			}
		} catch(IOException e){}
	}
	
	// モンスターの出現確率テーブルロード
	private void loadMonsterEncount(Resources res, int colNum, int fileRowNum){
		int row = 0;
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
			}
			// 入力ストリームを閉じる
			in.close();
			// 配列を確定
			monsterEncount = new MonsterEncount[row];

			// ゼロクリア
			for (int i = 0;i < monsterEncount.length;i++) {
				monsterEncount[i] = new MonsterEncount();
			}
			
			// loadしたテーブルから設定
			for (int i = 0;i < monsterEncount.length;i++) {
				// Rows of one place must be contiguous: tansaku_main starts at the first row with
				// the current placeId and reads placeData.syurui rows from there.
				monsterEncount[i].id = Integer.parseInt(fld[i][0]);
				monsterEncount[i].placeId = Integer.parseInt(fld[i][1]);
				monsterEncount[i].monsterId = Integer.parseInt(fld[i][2]);
				// kakuritu is a share out of 100, used by the subtractive pick in tansaku_main.
				monsterEncount[i].kakuritu = Integer.parseInt(fld[i][3]);
			}
		} catch(IOException e){}
	}
	
	// モンスターのテーブルロード
	private void loadMonsterData(Resources res, int colNum, int fileRowNum){
		int row = 0;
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
			}
			// 入力ストリームを閉じる
			in.close();
			// 配列を確定
			monsterData = new MonsterData[row];

			// ゼロクリア
			for (int i = 0;i < monsterData.length;i++) {
				monsterData[i] = new MonsterData();
			}

			// loadしたテーブルから設定
			for (int i = 0;i < monsterData.length;i++) {
				// Monster images are loaded by the name baseMonsterName plus the index rather than
				// from grp, so image resources follow row order.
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
		int row = 0;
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
			}
			// 入力ストリームを閉じる
			in.close();
			// 配列を確定
			monsterDrop = new MonsterDrop[row];

			// ゼロクリア
			for (int i = 0;i < monsterDrop.length;i++) {
				monsterDrop[i] = new MonsterDrop();
			}

			// loadしたテーブルから設定
			for (int i = 0;i < monsterDrop.length;i++) {
				// Each monster needs three contiguous rows. mamonoDrop and nusumi take the first
				// row with the monster id and the two after it, and drawMamonoZukan reads row
				// monster × 3 + slot, so rows also follow monster order. A kakuritu of -1 marks an
				// empty slot.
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
		int row = 0;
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
			}
			// 入力ストリームを閉じる
			in.close();
			
			// 配列を確定
			weponData = new WeponData[row];

			// ゼロクリア
			for (int i = 0;i < weponData.length;i++) {
				weponData[i] = new WeponData();
			}
			// loadしたテーブルから設定
			for (int i = 0;i < weponData.length;i++) {
				// The equipment screens index pWepon and eWepon by row, while purchases and drops
				// index pWepon by the id column. The two agree only when each id equals its row.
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
				// A sale value of 1 puts the row on the shop list that onTouchEvent builds.
				weponData[i].sale = Integer.parseInt(fld[i][10]);
			}
		} catch(IOException e){}
	}
	
	// 防具のテーブルロード
	private void loadArmorData(Resources res, int colNum, int fileRowNum){
		int row = 0;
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
			}
			// 入力ストリームを閉じる
			in.close();
			
			// 配列を確定
			armorData = new ArmorData[row];

			// ゼロクリア
			for (int i = 0;i < armorData.length;i++) {
				armorData[i] = new ArmorData();
			}
			// loadしたテーブルから設定
			for (int i = 0;i < armorData.length;i++) {
				// Same layout as weapons, with guard in place of power; ids and rows must agree in
				// the same way for pArmor and eArmor.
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
		// Runs once. It resolves baseMonsterName plus loadStart to a drawable id through UtilR and
		// decodes it into image[0]; a result of -1 leaves the previous bitmap in place.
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
		// Same single-slot load into cardImage[0], for "card" plus loadStart. Both the card draw
		// and the card encyclopedia read that slot.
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
		// Loads background number loadStart into bgImage[0]; each screen change in runMain picks
		// the number it needs.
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
		// Loads the picture for the place detail dialog into mtbgImage[0]. touchGo calls it with
		// the place index before opening the dialog.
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
		// Loads a place's exploration background into tbgImage[0]; drawTansaku draws it behind the
		// log.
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
		this.screenWidth = width;
		this.screenHeight = height;
	}


	/**
	 * Runs each time the surface is created, including when the app returns. Tables are reloaded
	 * every time, and ownership lists are reset only until a character exists. The phase's
	 * background is loaded, and a fresh timer and thread start the game loop.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Must be true before the thread starts, or runMain's loop would exit at once.
		isAttached = true;
		// thread is static, so this replaces any reference to an earlier view's thread.
		thread = new Thread(this);
		
		// テーブルデータロード
		loadMonsterData(this.getResources(),9,100);
		// Each loader gets its column count and a maximum line count; a CSV longer than that
		// maximum throws while it is being read.
		loadMonsterDrop(this.getResources(),5,300);
		loadItemData(this.getResources(),5,94);
		
		loadWeponData(this.getResources(),11,26);
		loadArmorData(this.getResources(),11,26);
		
		loadCardData(this.getResources(),8,52);
		loadBagData(this.getResources(),4,5);
		loadPlaceData(this.getResources(),5,9*2);
		loadPlaceDrop(this.getResources(),5,12*6);
		loadTokusyuData(this.getResources(),2,7*2+1);
		loadHpUpData(this.getResources(),2,70*2+1);
		loadMonsterEncount(this.getResources(),4,25*4);
		
		// Recomputes atk, def and max HP from the freshly loaded weapon, armour and HP tables
		// without growing stats, so these calls must follow the loads.
		playerStrUp(false);playerVitUp(false, false);
		
		// 各種defaultの値設定
		if(charMakeEnd == OFF){
			// Before character creation, every ownership list is refilled with -1: zukanMonster
			// 100 × 6, zukanItem 100, pWepon 26, pArmor 26, pCard 52, pTokusyu 15 and pPlaceEnd
			// 18. These sizes match the bounds the screens index with. Once a character exists,
			// the existing static lists are kept.
			for (int i = 0;i < 100;i++) {
				for (int j = 0;j < 6;j++) {
					zukanMonster[i][j] = -1;
				}
			}
			zukanItem.clear();
			for (int i = 0;i < 100;i++) {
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
			// Together with the weapon line above, marks the equipped pieces as owned after the -1
			// fill, so the equipment lists show them.
			pArmor.set(playerData[0].eArmor, ON); // 防具
		}
		
		// ゲームフェイズ別ロード処理
		if(gameSec == SEC_TANSAKU){
			// A resumed exploration redraws the background of the current place.
			loadTbgGrp(this.getResources(),playerData[0].nowPlace);
		}else if(gameSec == SEC_TITLE){
			loadBgGrp(this.getResources(),0);
		}else if(gameSec == SEC_MATI){
			// Loads the town menu background and puts the pending place, time and tactic back to
			// choice 0.
			loadBgGrp(this.getResources(),2);
			// 初期化
			playerData[0].nowPlace = OFF;
			playerData[0].nowTime = OFF;
			playerData[0].nowSakusen = OFF;
			
		}
		
		// タイマーオブジェクト作成デーモンモード
		if (timer != null) timer.cancel();
		// Cancelling the old timer drops its scheduled tasks. The new timer runs as a daemon, so
		// it does not keep the process alive; run schedules both tasks on it.
		timer = new Timer(true);
		
		// スレッドstart
		thread.start();		
	}


	/**
	 * Clearing isAttached ends runMain's loop. The empty loop then spins until the game thread's
	 * run has returned, so the surface is not released mid-draw.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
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
		// Measures distance from the touch-down point stored in ACTION_DOWN; moves shorter than
		// MARGIN_Y pixels are ignored.
		float mMoveY = Math.abs(mDownY - e.getY());
		if(mMoveY < MARGIN_Y){return;}
		int moveCount = (int)mMoveY;
		// Only moves whose truncated distance is a multiple of 3 pixels scroll, so roughly one
		// move event in three has an effect.
		if(moveCount % 3 == 0){
			int scrol = 2;
			float moveY = mDownY - e.getY();
			if(moveY > 0){
				if(logTable.size()+logScrol > 20){
					if(logTable.size()+logScrol - 20 > scrol){
						logScrol -= scrol;	
					}else{
						logScrol -= (logTable.size()+logScrol - 20);
					}
				}
			}else if(moveY < 0){
				// Dragging down scrolls newer. The outer test reduces to logScrol <= 0 and the
				// inner one to logScrol < -2, so from -1 or -2 the else branch adds -logScrol and
				// lands exactly on 0.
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
		// Same window scheme for the result item list, using itemScrol, but with one step per move
		// event and no multiple-of-3 filter.
		float mMoveY = Math.abs(mDownY - e.getY());
		if(mMoveY < MARGIN_Y){return;}
		float moveY = mDownY - e.getY();
		if(moveY > 0){
			// Dragging up lowers itemScrol until size + itemScrol is 20. Dragging down raises it
			// while it is below 0, since that test reduces to itemScrol < 0.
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
		// The buttons are centred a quarter width left and right of centre, where drawTansaku
		// draws them, with 85 × 25 hit boxes at y 380.
		int buttonWidth = grpKekkaButton.getWidth();
		float density = Tansaku.metrics.density;
		
		// On the log page, the left button opens the item page and the right one starts the fade
		// that ends the run. On the item page, only the centred back button acts.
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
	
	/**
	 * Runs on the UI thread and is synchronized on the view, like touchGo and the locked drawing
	 * blocks, so those blocks never see a touch half applied. Only ACTION_DOWN and ACTION_MOVE are
	 * handled, and every event is consumed by returning true.
	 */
	@Override
	public synchronized boolean onTouchEvent(MotionEvent event) {

		float d = Tansaku.metrics.density;

		switch(event.getAction()){
           case MotionEvent.ACTION_DOWN:
        	   int tx = (int)event.getX();
        	   int ty = (int)event.getY();
        	   // While a fade runs, fadeFlg is ON or 2 and taps are dropped, so a transition
        	   // cannot be started twice.
        	   if (fadeFlg == OFF) {
	        	   switch (gameSec) {
	        	   case SEC_TITLE://タイトル
	        		   switch (title_sec) {
	        		   case TSEC_TITLE:
	        			   touchTitleStart(tx,ty);
	        			   break;
	        		   case TSEC_CHARMAKE://キャラ作成
	        			   touchCharMake(tx,ty);
	        			   break;
	        		   }
	        		   
	        		   break;
	        	   case SEC_MATI://街画面
	        		   switch (mati_sec) {
	        		   case MSEC_TAIKI:
	        			   // Three stacked 100 × 35 buttons. Each starts a fade and records itself
	        			   // in fadeButton, and runMain switches mati_sec once the screen is dark.
	        			   if (hitTestWH(density(20,d),density(20,d),tx,ty, density(100,d),density(35,d))) {
		        			   fadeFlg = ON; fadeButton=1;
		        		   } else if (hitTestWH(density(20,d),density(55,d),tx,ty, density(100,d),density(35,d))) {
		        			   fadeFlg = ON; fadeButton=2;
		        		   } else if (hitTestWH(density(20,d),density(90,d),tx,ty, density(100,d),density(35,d))) {
		        			   fadeFlg = ON; fadeButton=3;
		        		   }

	        			   break;
	        		   case MSEC_STATE:
	        			   // Tabs start at x 10, every 65 units. Tab i stores i in state_sec and
	        			   // resets the page state; the last tab starts the fade that heals the
	        			   // player and returns to town.
	        			   for (int i=0; i<5; i++) {
	        				   if (hitTestWH(density(10+65*i,d),density(21,d),tx,ty,density(64,d),density(23,d))) {
	        					   state_sec = i;
	        					   initState();
	        					   if (state_sec == SSEC_EXIT) fadeFlg = ON;
	        					   break;
	        				   }
	        			   }
	        			   
	        			   // Runs after the tab check on the same tap, so a tab tap also reaches
	        			   // the new section's handler, which tests its own regions.
	        			   switch(state_sec) {
	        			   case SSEC_STATE://ステータス
	        				   touchState(tx,ty);
	        				   break;
	        			   case SSEC_MAZUKAN://魔物図鑑
	        				   touchMamonoZukan(tx,ty);
	        				   break;
	        			   case SSEC_IZUKAN://道具図鑑
	        				   touchItemZukan(tx,ty);
	        				   break;
	        			   case SSEC_CARD://カード図鑑
	        				   touchCardZukan(tx,ty);
	        				   break;
	        			   }
	        			   break;
	        		   case MSEC_BUGU: //武具屋
	        			   // Tab i selects bugu_sec i + 1. For the weapon and armour tabs,
	        			   // shopDrawNum is refilled with the rows whose sale is 1, in table
	        			   // order; other tabs leave it cleared.
	        			   for (int i=0; i<5; i++) {
	        				   if (hitTestWH(density(0+64*i,d),0,tx,ty,density(64,d),density(30,d))) {
	        					   int cnt = 0;
	        					   for (int j=0; j<25; j++) shopDrawNum[j] = 0;
	        					   for (int j=0; j<=25; j++) {
	        						   if (i+1 == BSEC_BUKI) { //武器
	        							   if (weponData[j].sale == 1) {
	        								   shopDrawNum[cnt] = j;
	        								   cnt++;
	        							   }
	        						   } else if (i+1 == BSEC_BOGU) { //防具
	        							   if (armorData[j].sale == 1) {
	        								   shopDrawNum[cnt] = j;
	        								   cnt++;
	        							   }
	        						   }
	        					   }
	        					   // Switching tabs closes any open detail dialog and returns to
	        					   // the first page; the exit tab also starts the fade back to
	        					   // town.
	        					   goodsWindow = OFF; goodsNum = 0; bugu_sec = i+1; shopPage = 0;
	        					   if (bugu_sec == BSEC_EXIT) fadeFlg = ON;
	        					   break;
	        				   }
	        			   }

	        			   switch(bugu_sec) {
	        			   case BSEC_BUKI://武器ショップ
	        				   if (goodsWindow == OFF) { //共通
	        					   // The arrows page by 10. Rows are 25 units apart from y 64, and
	        					   // a row is tappable only if its shopDrawNum slot is nonzero,
	        					   // which matches what drawBugu lists.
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
	        					   // Buying requires enough money and a -1 in pWepon at the item's
	        					   // id. The cancel button closes the dialog in every case.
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
		        		   case BSEC_BOGU:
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
	        					   // Same rules as for weapons, checked against armorData and
	        					   // pArmor.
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
		        		   case BSEC_KABAN://カバン
		        			   // Offers bagData[eBag + 1] until eBag reaches BAG_MAX_SIZE. Buying
		        			   // sets eBag from that row's id and returns to the plain shop, so
		        			   // the next visit offers the following bag.
		        			   if (playerData[0].eBag != BAG_MAX_SIZE) {
		        				   if (playerData[0].money >= bagData[playerData[0].eBag+1].price) {
			        				   if (hitTestWH(density(77,d),density(226,d),tx,ty, density(80,d),density(45,d))) {
			        					   playerData[0].money -= bagData[playerData[0].eBag+1].price;
			        					   playerData[0].eBag = bagData[playerData[0].eBag+1].id;
			        					   bugu_sec = BSEC_TAIKI;
			        				   }
		        				   }
		        				   if (hitTestWH(density(167,d),density(226,d),tx,ty, density(80,d),density(45,d))) {
		        					   bugu_sec = BSEC_TAIKI;
		        				   }
		        			   }
		        			   break;
		        		   case BSEC_CARD:
		        			   int w = Tansaku.metrics.widthPixels;
		        			   int closeW = grpCloseButtom.getWidth();
		        			   if (cardBuyFlg == OFF) {
			        			   // Each draw costs 500, charged before the roll.
			        			   if (playerData[0].money >= 500) {
				        			   if (hitTestWH(density(77,d),density(277,d),tx,ty, density(80,d),density(45,d))) {
				        				   playerData[0].money -= 500;
				        				   // カードの確率で決める
				        				   int cardRand = (new Random()).nextInt(1000);
				        				   // The roll above is 0 to 999, and this loop takes the
				        				   // first card in file order whose kakuritu is at most
				        				   // the roll. With row 0 at 950 and row 1 at 0, a roll of
				        				   // 400 skips row 0 and takes row 1, while a roll of 970
				        				   // takes row 0.
				        				   cardLoop:
				        				   for (int i=0; i<52; i++) {
				        					   if (cardData[i].kakuritu <= cardRand) {
				        						   getCardNum=i;
				        						   int iResId =
									    			UtilR.getResouceId(rDrawable, baseCardName + getCardNum);
									    			// The card's image is decoded before ownership is
									    			// checked, so the result view can show it for both a
									    			// new card and a repeat.
									    			if (iResId == -1) {
									    				break cardLoop;
									    			}
									    			cardImage[0] = BitmapFactory.decodeResource(getResources(),iResId);
									    			// A new card is marked owned and its four bonuses
									    			// are added once to cStr, cVit, cAgi and cLuk; a
									    			// repeat only sets ERR.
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
			        			   // The cancel button sits at a different x from the draw button,
			        			   // so on the same tap it only returns to the plain shop.
			        			   if (hitTestWH(density(167,d),density(277,d),tx,ty, density(80,d),density(45,d))) {
		        					   bugu_sec = BSEC_TAIKI;
		        					   cardBuyFlg = OFF;
			        			   }
		        			   } else {
		        				   // In the result view only the centred close button acts; it
		        				   // clears the card number and the flag.
		        				   if (hitTestWH(w/2-closeW/2,density(286,d),tx,ty,density(70,d),density(25,d))) {
		        					   getCardNum = 0;
		        					   bugu_sec = BSEC_TAIKI;
		        					   cardBuyFlg = OFF;
		        				   }
		        			   }
		        			   break;
		        		   }
	        			   break;
	        		   case MSEC_GO://ダンジョンへ行くかどうか
	        			   touchGo(tx,ty);
	        			   break;
	        		   }
	        		   break;
	        	   case SEC_TANSAKU://探索画面
	        		   switch (tansaku_sec) {
	        		   case TAN_SEC_MAIN:
	        			   switch (tan_mein_sec) {
	        			   case TAN_BATTLE_END:
	        				   break;
	        			   }
	        			   break;
	        		   case TAN_SEC_END: //探索結果
	        	            // The touch-down point is kept so that move events on the result
	        	            // screen can measure drag distance from it.
	        	            mDownX = event.getX();
	        	            mDownY = event.getY();
	        				touchEventTansakuEnd(tx,ty);
	        			   break;
	        		   }
               
	        		   break;
	        	   }
        	   }
    		break;
           // Only the exploration result screen reacts to moves; every other case here is empty.
           case MotionEvent.ACTION_MOVE:
        	   int tx2 = (int)event.getX();
        	   int ty2 = (int)event.getY();
        	   if (fadeFlg == OFF) {
	        	   switch (gameSec) {
	        	   case SEC_TITLE://タイトル
	        		   switch (title_sec) {
	        		   case TSEC_TITLE:
	        			   
	        			   break;
	        		   }
	        		   
	        		   break;
	        	   case SEC_MATI://街画面
	        		   switch (mati_sec) {
	        		   case MSEC_TAIKI:
	        			   break;
	        		   case MSEC_STATE:
	        			   switch(state_sec) {
	        			   case SSEC_STATE://ステータス
	        				   break;
	        			   }
	        			   break;
	        		   case MSEC_BUGU: //武具屋
	        			   switch(bugu_sec) {
	        			   case BSEC_BUKI://武器ショップ
		        			   break;
		        		   case BSEC_BOGU:
		        			   break;
		        		   case BSEC_KABAN://カバン
		        			   break;
		        		   case BSEC_CARD:
		        			   break;
		        		   }
	        			   break;
	        		   case MSEC_GO://ダンジョンへ行くかどうか
	        			   break;
	        		   }
	        		   break;
	        	   case SEC_TANSAKU://探索画面
	        		   switch (tansaku_sec) {
	        		   case TAN_SEC_MAIN:
	        			   switch (tan_mein_sec) {
	        			   case TAN_BATTLE_END:
	        				   break;
	        			   }
	        			   break;
	        		   case TAN_SEC_END: //探索結果
	        				   if (kekkaPage == OFF) { 
	        				   actionSraid(event); 
	        			   } else {
	        				   // The item list scrolls only when the finger is over the left item
	        				   // panel.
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
		return true;
	}
    
	/**
	 * Schedules both timer tasks on the static timer made in surfaceCreated, then blocks in
	 * runMain until the surface is destroyed.
	 */
	@Override
	public void run() {
		runTime();
		runTime2();
		runMain();
	}

	private void doDraw(SurfaceHolder holder) {
        // The frame is drawn on the canvas from lockCanvas and shown by unlockCanvasAndPost at the
        // end.
        Canvas canvas = holder.lockCanvas();
	    
	    canvas.drawColor(Color.BLACK); //背景を初期化
		
		int w = Tansaku.metrics.widthPixels;
		int h = Tansaku.metrics.heightPixels;
		float d = Tansaku.metrics.density;
		
		int buguMesW = grpMesWin.getWidth();
		
		int buguMesH = grpMesWin.getHeight();

		// The plain town menu, MSEC_TAIKI, is drawn inline; every other screen delegates to its
		// own draw method.
		switch (gameSec) {
		case SEC_TITLE://タイトル
			switch (title_sec) {
			case TSEC_TITLE:
				drawTitleStart(canvas,d);
				break;
			case TSEC_CHARMAKE://キャラ作成
				drawCharMake(canvas,d);
				break;
			}
			break;
		case SEC_MATI://街画面
			switch (mati_sec) {
			case MSEC_TAIKI:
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
			case MSEC_STATE:
				drawState(canvas);
				break;
			case MSEC_BUGU:
				drawBugu(canvas,w,h);
				break;
			case MSEC_GO:
				drawGo(canvas);
				break;
			}
			break;
		case SEC_TANSAKU://探索画面
			drawTansaku(canvas);
			break;
		}

        // While owed seconds remain, a translucent grey layer and a message window cover the
        // screen until runTime2 has replayed them.
        if (timeLag > 0) { //時間調整中のウィンドウ表示
	        paint.setARGB(100,128,128,128);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(0, 0, density(320,d), density(480,d), paint);
			
			canvas.drawBitmap(grpMesWin, w/2-buguMesW/2,h/2-buguMesH/2, null); 
			paint.setColor(Color.WHITE);
	        paint.setTextSize(densitySize(18,d));
	        String str = "時間を調整しています";
	        canvas.drawText(str, w/2-density(90,d), density(233,d), paint);
	        str = "しばらくお待ち下さい";
	        canvas.drawText(str, w/2-density(90,d), density(260,d), paint);
		}
		// The fade layer goes last so it darkens everything, including the waiting window.
		drawFadeOut(canvas);
        holder.unlockCanvasAndPost(canvas);
	}

    /**
     * Runs once per exploration second, after tansakuTime_S is incremented. Every 120 seconds HP
     * grows by hp / 100 with integer division, so 250 HP gains 2 and anything under 100 gains
     * nothing. It then grows agility and luck on their schedules and ends the run at the chosen
     * duration. Otherwise it rolls for treasure or, failing that, for an encounter, whose whole
     * fight runs within this call.
     */
    private void tansaku_main() {
        /*----------回復パッシブ---------*/
        if (tansakuTime_S % 120 == 0) playerData[0].hp = playerData[0].hp + playerData[0].hp / 100;//現在HPの1%を回復
        // Abilities 4, 3 and 5 add one HP every 50, 25 and 10 seconds respectively and stack when
        // several are held; the clamp below keeps HP at or under maxHp.
        if (playerTokusyuCheck(4) && tansakuTime_S % 50 == 0) playerData[0].hp++;
        if (playerTokusyuCheck(3) && tansakuTime_S % 25 == 0) playerData[0].hp++;
        if (playerTokusyuCheck(5) && tansakuTime_S % 10 == 0) playerData[0].hp++;
        if (playerData[0].hp > playerData[0].maxHp) playerData[0].hp = playerData[0].maxHp;//上限指定

        /*----------素早さ上昇---------*/
        if (tansakuTime_S % 300 == 0) playerAgiUp(true);

        /*----------幸運上昇---------*/
        if (tansakuTime_S % 900 == 0) playerLukUp(true);

		/*---------------探索終了処理---------------*/
        if (timeSecond[playerData[0].nowTime] <= tansakuTime_S) {
            // The duration check comes before the events, so the last second ends the run instead
            // of rolling; for example, the 15-minute choice ends at tansakuTime_S 900.
            tansakuEnd();
            return;
        }

        /*-------------イベント【宝発見】--------------*/
        if (chestSearch()) {//宝発見
            Random rand = new Random();
            // A place's placeDrop rows must be contiguous and four long. The scan finds the
            // place's first row, then rolls 0 to 999 separately for it and the next three, so one
            // find can yield up to four prizes.
            for (int i = 0; i < 71; i++) {
                if (playerData[0].nowPlace == placeDrop[i].placeId) {
                    int num = i;
                    for (int j = 0; j < 4; j++) {
                        int randritu = rand.nextInt(1000);
                        // A slot pays when its kakuritu exceeds the roll; for example, 250 pays on
                        // rolls 0 to 249, a 25% chance.
                        if (placeDrop[num + j].kakuritu > randritu) {//kakuritu
                            // Items can be found again, while weapons and armour already owned are
                            // skipped without a log line.
                            if (placeDrop[num + j].categorId == CATEGOR_ITEM) {
                                //アイテム
                                saveLog("お宝を発見！", COLOR_YELLOW);
                                if (bagMaxCheck()) {//持ち物に空きがない場合
                                    saveLog("これ以上は荷物を持てない。", COLOR_RED);
                                } else {//持てるならば
                                    itemZukanAdd(placeDrop[num + j].num);//アイテム図鑑処理
                                    pGetItem.add(placeDrop[num + j].num);
                                    saveLog(itemData[placeDrop[num + j].num].name + "を手に入れた。", COLOR_YELLOW);
                                }
                            } else if (placeDrop[num + j].categorId == CATEGOR_WEPON) {//武器のランダムドロップ処理
                                if (pWepon.get(weponData[placeDrop[num + j].num].id) == -1) {
                                    saveLog("お宝を発見！", COLOR_YELLOW);
                                    if (bagMaxCheck()) {//持ち物に空きがない場合
                                        saveLog("これ以上は荷物を持てない。", COLOR_RED);
                                    } else {//持てるならば
                                        pGetWepon.add(placeDrop[num + j].num);
                                        // Found gear is marked owned at once, so the same piece is
                                        // not taken twice in a run.
                                        pWepon.set(weponData[placeDrop[num + j].num].id, ON);
                                        saveLog(weponData[placeDrop[num + j].num].name + "を手に入れた", COLOR_YELLOW);
                                    }
                                }
                            } else if (placeDrop[num + j].categorId == CATEGOR_ARMOR) {//防具のランダムドロップ処理
                                if (pArmor.get(armorData[placeDrop[num + j].num].id) == -1) {
                                    saveLog("お宝を発見！", COLOR_YELLOW);
                                    if (bagMaxCheck()) {//持ち物に空きがない場合
                                        saveLog("これ以上は荷物を持てない。", COLOR_RED);
                                    } else {//持てるならば
                                        pGetArmor.add(placeDrop[num + j].num);
                                        pArmor.set(armorData[placeDrop[num + j].num].id, ON);
                                        saveLog(armorData[placeDrop[num + j].num].name + "を手に入れた", COLOR_YELLOW);
                                    }
                                }
                            }
                        }
                    }
                    // Stops after the place's first row, whose block of four has just been rolled.
                    break;
                }
            }
        } /*-------------イベント【魔物遭遇】--------------*/
        else if (mamonoEncount()) {//魔物遭遇
            Random rand = new Random();
            int monsterNo = 0;
            // The place's first monsterEncount row starts a run of syurui rows. A 0 to 99 roll has
            // each row's kakuritu subtracted from it until it fits. With shares 60 and 40, a roll
            // of 75 exceeds 60, leaves 15, and picks the second row's monster.
            for (int i = 0; i < 100; i++) {
                if (playerData[0].nowPlace == monsterEncount[i].placeId) {//場所が同じならば
                    int randritu = rand.nextInt(100);
                    // If no share covers the roll, monsterNo stays 0 and monsterData row 0 is
                    // fought.
                    for (int j = 0; j < placeData[playerData[0].nowPlace].syurui; j++) {
                        if (randritu <= monsterEncount[i + j].kakuritu) {
                            monsterNo = monsterEncount[i + j].monsterId;
                            break;
                        } else {
                            randritu -= monsterEncount[i + j].kakuritu;
                        }
                    }
                    break;
                }
            }
            //バトルデータを一部変更
            battleMonsterData[0].id = monsterData[monsterNo].id;
            battleMonsterData[0].name = monsterData[monsterNo].name;
            battleMonsterData[0].hp = monsterData[monsterNo].hp;
            battleMonsterData[0].atk = monsterData[monsterNo].atk;
            battleMonsterData[0].def = monsterData[monsterNo].def;
            battleMonsterData[0].spd = monsterData[monsterNo].spd;
            // Column 1 is MONSTER_ENCOUNT, so the encyclopedia now names this monster.
            zukanMonster[battleMonsterData[0].id][1] = ON;

            saveLog(battleMonsterData[0].name + " に遭遇した。", COLOR_WHITE);
            // Each pass is one gauge step, not one second. The loop runs until attackPlayer,
            // runawayPlayer or attackMonster returns true.
            while (true) {
                // Player speed is agi plus cAgi, each truncated to int.
                int atackFlg = attackGage((int) playerData[0].agi + (int) playerData[0].cAgi, battleMonsterData[0].spd);
                if (atackFlg == P_ATTACK) {
                    // The player's gauge empties before acting. When both gauges reach 500 in one
                    // step, attackGage reports the player, and the monster acts on a later step
                    // with its gauge still full.
                    pGage = 0;
                    // Tactic 1 runs at or below a fifth of max HP, using integer division, so 99
                    // max gives 19; tactic 2 always runs. A failed escape uses the turn.
                    if ((playerData[0].nowSakusen == 1 && playerData[0].hp <= playerData[0].maxHp / 5) || (playerData[0].nowSakusen == 2)) {
                        if (runawayPlayer()) return;
                    } else if (attackPlayer()) return;
                } else if (atackFlg == M_ATTACK) {
                    if (attackMonster()) return;
                }
            }
        }
    }

    /**
     * Returns true only when the escape succeeds. If the player's speed exceeds the monster's, a 0
     * to 99 roll succeeds at 65 or less, 66 in 100; otherwise it succeeds at 35 or less, 36 in
     * 100. Success clears the gauges.
     */
    private boolean runawayPlayer() {
        Random rand = new Random();
        int ranAway = rand.nextInt(100);
        if ((int) playerData[0].agi + (int) playerData[0].cAgi > battleMonsterData[0].spd) {//player
            if (ranAway <= 65) {
                saveLog(battleMonsterData[0].name + "から逃げ切った！", COLOR_BLUE);
                //逃げ処理
                battleInit();
                tan_mein_sec = TAN_MAIN;
                return true;
            } else {
                saveLog("逃げ切れなかった！", COLOR_RED);
            }
        } else {//enemy
            if (ranAway <= 35) {
                saveLog(battleMonsterData[0].name + "から逃げ切った！", COLOR_BLUE);
                //逃げ処理
                battleInit();
                tan_mein_sec = TAN_MAIN;
                return true;
            } else {
                saveLog("逃げ切れなかった！", COLOR_RED);
            }
        }
        return false;
    }

    /**
     * Returns true only when this attack wins the fight. hitcheck is the speed difference capped
     * at 90, and the attack lands when the 0 to 99 roll exceeds it; for example, a difference of
     * 20 lands on rolls 21 to 99.
     */
    private boolean attackPlayer() {
        Random rand = new Random();
        int hitcheck = (int) playerData[0].agi + (int) playerData[0].cAgi - battleMonsterData[0].spd;//hitcheckに数字を代入
        if (hitcheck > 90) hitcheck = 90;//命中率に上限を設定
        int hit = rand.nextInt(100);//0～99のランダムな数値、命中判定に使う

        if (hitcheck < hit) {//プレイヤーの攻撃
            int monsterDef = battleMonsterData[0].def;
            // With ability 14, a 5 in 100 roll sets the monster's defence to 0 for this hit.
            if (playerTokusyuCheck(14) && rand.nextInt(100) < 5) monsterDef = 0;//5パーセントで相手を防御無視
            // Damage is twice atk, truncated, minus defence, raised to 1 if lower. For example,
            // atk 12.7 gives 25, which deals 17 against defence 8.
            int dam = pDamage(playerData[0].atk, monsterDef);
            if (dam < 1) dam = 1;//ダメージは最低１は入る
            // Each landed attack grows str by 0.002 and recomputes atk, so the growth applies from
            // the next hit.
            playerStrUp(true);
            //3パーセントで即勝利
            if (playerTokusyuCheck(8) && rand.nextInt(100) < 3) {
                // With ability 8, a 3 in 100 roll after landing wins the fight before the damage
                // is applied; it records the defeat and rolls the drops.
                saveLog(battleMonsterData[0].name + " に勝利した。", COLOR_WHITE);
                zukanMonster[battleMonsterData[0].id][2] = ON;
                mamonoDrop(battleMonsterData[0].id);
                battleInit();
                tan_mein_sec = TAN_MAIN;
                return true;
            }

            //盗むチェック
            if (playerTokusyuCheck(2)) {
                // Ability 2 steals on a 2 in 100 roll, and the fight goes on afterwards.
                int steal = rand.nextInt(100);
                if (steal < 2) nusumi(battleMonsterData[0].id);
            }
            battleMonsterData[0].hp = battleMonsterData[0].hp - dam;
            // A kill sets MONSTER_HANT, which reveals the monster's stats in the encyclopedia, and
            // rolls its drops.
            if (battleMonsterData[0].hp <= 0) {
                saveLog(battleMonsterData[0].name + " に勝利した。", COLOR_WHITE);
                zukanMonster[battleMonsterData[0].id][2] = ON;
                mamonoDrop(battleMonsterData[0].id);
                battleInit();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the player falls or a counter kills. The monster's gauge empties
     * first. Damage is twice atk minus truncated defence, at least 1, and each hit taken grows vit
     * by 0.002 before the block roll.
     */
    private boolean attackMonster() {
        mGage = 0;
        Random rand = new Random();
        int dam = eDamage(battleMonsterData[0].atk, playerData[0].def);
        int gurdFlg = OFF;
        playerVitUp(true, false);
        if (dam < 1) dam = 1;
        // Ability 12 blocks the whole hit on a 5 in 100 roll.
        if (playerTokusyuCheck(12)) {//ガード成功チェック
            int gurd = rand.nextInt(100);
            if (gurd < 5) {//5%成功
                gurdFlg = ON;
            } else {
                gurdFlg = OFF;
            }
        }
        if (gurdFlg == OFF) {
            playerData[0].hp = playerData[0].hp - dam;
            // At 0 HP or below, the run ends at once through tansakuEnd with gameOverFlg set.
            if (playerData[0].hp <= 0) {
                gameOverFlg = ON;
                tansakuEnd();
                return true;
            } else if (playerTokusyuCheck(13)) {//反撃チェック
                int Counter = rand.nextInt(100);
                if (Counter < 5 && attackPlayer()) return true;
            }
        } else {
            saveLog("　敵の攻撃を完全に防いだ", COLOR_WHITE);
        }
        return false;
    }

    /**
     * Ends the run: clears owed time and the gauges, logs why the run ended, adds the found items'
     * sale value to mouke, and switches to the result screen. Leaving TAN_SEC_MAIN also stops both
     * timer tasks from ticking.
     */
    private void tansakuEnd() {
        timeLag = 0;
        battleInit();
        if (gameOverFlg == ON) {
            saveLog(battleMonsterData[0].name + "に敗北。", COLOR_RED);
            saveLog(playerData[0].name + "は戦闘不能になってしまった。", COLOR_RED);

            if (!playerTokusyuCheck(11)) {//持っていたらペナルティなし
                //お金を１０分の１をなくす(切り捨て）
                int lostMoney = playerData[0].money / 10;
                playerData[0].money = playerData[0].money - lostMoney;
                saveLog("その際、" + lostMoney + "を失ってしまった…", COLOR_RED);
            }
        } else {
            saveLog("指定した時間になりました。", COLOR_GREEN);
            saveLog("探索を打ち切ります。", COLOR_GREEN);
        }
        /*------------手に入れたアイテムの売値を合計する-------------*/
        for (int i = 0; i < bagData[playerData[0].eBag].capacity; i++) {
            // Only items count toward mouke, and the bag check keeps pGetItem within capacity.
            // mouke is added to rather than set; the result reset zeroes it.
            if (pGetItem.size() > i) mouke = mouke + itemData[pGetItem.get(i)].urine;
        }
        tansaku_sec = TAN_SEC_END;
    }

    /**
     * Used for the player's attacks. atk is a double that is doubled, then truncated; the caller
     * raises results under 1.
     */
    private int pDamage(double atk, int def) {
        int dam = (int) (2 * atk) - def;
        return dam;
    }

    /**
     * Used for monster attacks. Defence is truncated before subtracting. A negative result becomes
     * 1, and a result of 0 is left for the caller to raise.
     */
    private int eDamage(int atk, double def) {
        int dam = atk * 2 - (int) def;
        if (dam < 0) dam = 1;
        return dam;
    }

    /**
     * Adds each side's speed to its gauge and reports who reached 500, giving the player a tie.
     * Gauges keep their totals until the caller resets the side that acts. With speeds 30 and 20,
     * the player acts after 17 steps at 510 while the monster holds 340.
     */
    private int attackGage(int pAgi, int mAgi) {
        pGage = pGage + pAgi;
        mGage = mGage + mAgi;

        if (pGage < 500 && mGage < 500) {
            return 0;
        } else {
            if (pGage >= 500)
                return P_ATTACK;
            else if (mGage >= 500)
                return M_ATTACK;
            else
                return 0;
        }
    }

    /**
     * Finds the monster's first monsterDrop row and picks one of its three slots at random,
     * ignoring the slot's drop chance. The item is taken only if the bag has room, and gear only
     * if it is not yet owned; a theft is recorded in zukanMonster.
     */
    private void nusumi(int monsterNo) {
        Random rand = new Random();
        int num;
        for (int i = 0; i < 300; i++) {
            if (monsterNo == monsterDrop[i].monsterId) {
                num = i;

                int itemNo = rand.nextInt(3);
                // Items are added even if already found, while gear checks ownership first.
                if (monsterDrop[num + itemNo].categor == CATEGOR_ITEM) {//itemを盗んだ場合
                    if (bagMaxCheck() == false) {//持ち物に空きがある場合
                        itemZukanAdd(monsterDrop[num + itemNo].itemId);
                        zukanMonster[monsterNo][MONSTER_ITEM1 + itemNo] = ON;
                        pGetItem.add(monsterDrop[num + itemNo].itemId);
                        saveLog(itemData[monsterDrop[num + itemNo].itemId].name + "を盗んだ。", COLOR_YELLOW);
                    }
                } else if (monsterDrop[num + itemNo].categor == CATEGOR_WEPON) {
                    if (bagMaxCheck() == false) {
                        if (pWepon.get(weponData[monsterDrop[num + itemNo].itemId].id) == -1) {
                            zukanMonster[monsterNo][MONSTER_ITEM1 + itemNo] = ON;
                            pGetWepon.add(monsterDrop[num + itemNo].itemId);
                            pWepon.set(weponData[monsterDrop[num + itemNo].itemId].id, ON);
                            saveLog(weponData[monsterDrop[num + itemNo].itemId].name + "を盗んだ。", COLOR_YELLOW);
                        }
                    }
                } else if (monsterDrop[num + itemNo].categor == CATEGOR_ARMOR) {
                    if (bagMaxCheck() == false) {
                        if (pArmor.get(armorData[monsterDrop[num + itemNo].itemId].id) == -1) {
                            zukanMonster[monsterNo][MONSTER_ITEM1 + itemNo] = ON;
                            pGetArmor.add(monsterDrop[num + itemNo].itemId);
                            pArmor.set(armorData[monsterDrop[num + itemNo].itemId].id, ON);
                            saveLog(armorData[monsterDrop[num + itemNo].itemId].name + "を盗んだ。", COLOR_YELLOW);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Rolls each of the monster's three drop slots independently. A slot pays when its kakuritu
     * exceeds a 0 to 99 roll, and -1 never pays. A full bag logs once for each paying slot, and
     * owned gear is skipped silently.
     */
    private void mamonoDrop(int monsterNo) {
        Random rand = new Random();
        int num;
        for (int i = 0; i < 300; i++) {
            if (monsterNo == monsterDrop[i].monsterId) {
                num = i;
                for (int j = 0; j < 3; j++) {
                    int kakuritu = rand.nextInt(100);
                    if (monsterDrop[num + j].kakuritu > kakuritu && monsterDrop[num + j].kakuritu != -1) {
                        if (monsterDrop[num + j].categor == CATEGOR_ITEM) {
                            if (bagMaxCheck()) {//持ち物に空きがない場合
                                saveLog("これ以上荷物を持てない。", COLOR_RED);
                            } else {
                                itemZukanAdd(monsterDrop[num + j].itemId);
                                zukanMonster[monsterNo][MONSTER_ITEM1 + j] = ON;
                                pGetItem.add(monsterDrop[num + j].itemId);
                                saveLog("戦利品：" + itemData[monsterDrop[num + j].itemId].name, COLOR_YELLOW);
                            }
                        } else if (monsterDrop[num + j].categor == CATEGOR_WEPON) {
                            if (bagMaxCheck()) {
                                saveLog("これ以上荷物を持てない。", COLOR_RED);
                            } else if (pWepon.get(weponData[monsterDrop[num + j].itemId].id) == -1) {
                                zukanMonster[monsterNo][MONSTER_ITEM1 + j] = ON;
                                pGetWepon.add(monsterDrop[num + j].itemId);
                                pWepon.set(weponData[monsterDrop[num + j].itemId].id, ON);
                                saveLog("戦利品：" + weponData[monsterDrop[num + j].itemId].name, COLOR_YELLOW);
                            }
                        } else if (monsterDrop[num + j].categor == CATEGOR_ARMOR) {
                            if (bagMaxCheck()) {
                                saveLog("これ以上荷物を持てない。", COLOR_RED);
                            } else if (pArmor.get(armorData[monsterDrop[num + j].itemId].id) == -1) {
                                zukanMonster[monsterNo][MONSTER_ITEM1 + j] = ON;
                                pGetArmor.add(monsterDrop[num + j].itemId);
                                pArmor.set(armorData[monsterDrop[num + j].itemId].id, ON);
                                saveLog("戦利品：" + armorData[monsterDrop[num + j].itemId].name, COLOR_YELLOW);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Called each second when no treasure turned up. The chance is 1 in (350 − speed − modifier −
     * misses); speed 20 with no ability and 30 misses gives nextInt(300). Ability 9 lowers the
     * bound by 50, raising the chance, and ability 10 raises it by 50.
     */
    private boolean mamonoEncount() {
        boolean encountFlg = false;
        Random rand = new Random();
        if (playerTokusyuCheck(9)) {
            plus_monster = 50;
        } else if (playerTokusyuCheck(10)) {
            plus_monster = -50;
        } else {
            plus_monster = 0;
        }
        // Each miss lowers the bound by one. At a bound of 1, nextInt(1) returns 0, which forces
        // an encounter and resets the counter.
        if (rand.nextInt(MONSTER_TIMING - ((int) playerData[0].agi + (int) playerData[0].cAgi) - plus_monster - monsterCounter) == 0) {//外れるたびに確率が上がる
            monsterCounter = 0;
            encountFlg = true;
        } else {
            monsterCounter = monsterCounter + 1;
            encountFlg = false;
        }
        return encountFlg;
    }

    /**
     * Same shape for treasure. The chance is 1 in (750 − agility − luck − their card bonuses −
     * modifier − misses), and abilities 6 and 7 add 25 and 50 to the bound.
     */
    private boolean chestSearch() {
        boolean chestFlg = false;
        Random rand = new Random();
        if (playerTokusyuCheck(6)) {
            plus_chest = -25;
        } else if (playerTokusyuCheck(7)) {
            plus_chest = -50;
        } else {
            plus_chest = 0;
        }
        if (rand.nextInt(CHEST_TIMING - ((int) playerData[0].agi + (int) playerData[0].cAgi + (int) playerData[0].luk + (int) playerData[0].cLuk) - plus_chest - chestCounter) == 0) {//外れるたびに確率が上がる
            chestCounter = 0;
            chestFlg = true;
        } else {
            chestCounter = chestCounter + 1;
            chestFlg = false;
        }
        return chestFlg;
    }

    /**
     * Clears both gauges so the next fight starts from zero; monster data is overwritten at the
     * next encounter.
     */
    private void battleInit() {
        pGage = 0;
        mGage = 0;
    }

    /**
     * Resets every per-tab view of the status screen when a tab is tapped. This includes
     * loadStartNum, the list offset the three encyclopedias share.
     */
    private void initState() {//画面ステート初期化
        statePage = STATE_PARAM;
        DataDrawFlg = OFF;
        DataDrawNum = 0;
        eChangeFlg = OFF;
        changeCheckWindow = OFF;
        changePage = 0;
        loadStartNum = 0;
    }

    /**
     * runMain runs the result reset on a pass after this one, while tansaku_sec is INIT.
     */
    private void tansakuInit() {//探索初期化
        tansaku_sec = TAN_SEC_INIT;
    }

    private void saveLog(String mes, int color) {//戦闘ログ処理
        // The two lists stay parallel, so a message and its color share an index.
        // Both adds hold this view's lock, so drawLog never sees a message without its colour.
        synchronized (this) {
        logTable.add(mes);
        logColorTable.add(color);
        }
    }

    /**
     * pTokusyu holds -1 for an absent ability and otherwise how many equipped pieces grant it, so
     * any other value counts as held.
     */
    private boolean playerTokusyuCheck(int tokusyuId) {//プレイヤーの特殊能力チェック
        if (pTokusyu.get(tokusyuId) == -1)
            return false;
        else
            return true;
    }

    private boolean bagMaxCheck() {
        // Items, weapons and armour found in this run share one capacity. The test is equality, so
        // each place that adds to the bag stops exactly at capacity.
        if ((pGetItem.size() + pGetWepon.size() + pGetArmor.size()) == bagData[playerData[0].eBag].capacity) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * With exeFlg false it only clamps str to 1..999 and recomputes atk as weapon power + str +
     * cStr; for example, power 10, str 5.3 and cStr 2 give 17.3.
     */
    private void playerStrUp(boolean exeFlg) {//力のパラメータを変化させる
        if (exeFlg) playerData[0].str += 0.002;
        if (playerData[0].str > 999) playerData[0].str = 999;
        else if (playerData[0].str < 1) playerData[0].str = 1;
        playerData[0].atk = weponData[playerData[0].eWepon].power + playerData[0].str + playerData[0].cStr;
    }

	/**
	 * Grows vit by 0.002 when exeFlg is set, clamps it to 1..999, and recomputes def. It then
	 * grants max HP for each hpUpData row whose vit threshold vit + cVit has reached. healFlg
	 * refills HP to the new maximum.
	 */
	private void playerVitUp(boolean exeFlg, boolean healFlg){
		if(exeFlg){
			playerData[0].vit+=0.002;
		}
		if(playerData[0].vit>999)
			playerData[0].vit=999;
		if(playerData[0].vit<1)
			playerData[0].vit=1;
		playerData[0].def = armorData[playerData[0].eArmor].guard + playerData[0].vit + playerData[0].cVit;
		// hpPlusCounter advances past each granted row, so each row is granted once. With
		// thresholds 5 and 10 and vit + cVit at 10.2, one call grants both rows and leaves the
		// counter at 2. Max HP stops at 9999.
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
	/**
	 * Grows agi by 0.02 when exeFlg is set and clamps it to 1..50. tansaku_main calls it every 300
	 * seconds, and the equipment screen calls it only to clamp.
	 */
	private void playerAgiUp(boolean exeFlg){
		if(exeFlg){
			playerData[0].agi+=0.02;
		}
		if(playerData[0].agi>50)
			playerData[0].agi=50;
		if(playerData[0].agi<1)
			playerData[0].agi=1;
	}
	/**
	 * Same for luk, called every 900 seconds during exploration.
	 */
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
	/**
	 * zukanItem is indexed by item id, so ids must stay below its 100 entries.
	 */
	private void itemZukanAdd(int itemNo){
		zukanItem.set(itemNo, ON);
	}
	/**
	 * Draws the newest 20 log lines on the live exploration screen. Each line is drawn in black
	 * one unit right and down, then in its colour on top, as a shadow. It holds the view lock, as
	 * saveLog does, so a line and its colour are read together.
	 */
	private void drawLog(Canvas c) {
		synchronized (this) {
		float d = Tansaku.metrics.density;
		paint.setARGB(0xa0, 0x5a, 0x5a, 0x5a);
		paint.setStyle(Style.FILL);
		c.drawRect(density(30,d), density(62,d), density(290,d), density(380,d), paint);
		// With 20 lines or fewer, line i sits at y 83 + 15i. With more, the loop starts at size −
		// 20 and q restarts the row count at 0.
		if(logTable.size()<=20){
			for(int i=0;i<20;i++){
				if(logTable.size()>i){
					paint.setColor(Color.BLACK);
					paint.setTextSize(densitySize(13F,d));
					paint.setStrokeWidth(density(3,d));
					c.drawText(logTable.get(i), density(39,d),density(i * 15 + 83,d), paint);
					if(logColorTable.get(i)==COLOR_WHITE){
						paint.setColor(Color.WHITE);
					}else if(logColorTable.get(i)==COLOR_RED){
						paint.setColor(Color.RED);
					}else if(logColorTable.get(i)==COLOR_YELLOW){
						paint.setColor(Color.YELLOW);
					}else if(logColorTable.get(i)==COLOR_BLUE){
						paint.setColor(Color.BLUE);
					}else if(logColorTable.get(i)==COLOR_GREEN){
						paint.setColor(Color.GREEN);
					}
					paint.setTextSize(densitySize(13F,d));
					paint.setStrokeWidth(1);
					c.drawText(logTable.get(i), density(38,d),density(i * 15 + 82,d), paint);
				}
			}
		}else{
			int q=0;
			for(int i=(logTable.size()-20);i<logTable.size();i++){
				if(logTable.size()>i){
					if(!logTable.isEmpty()){
						paint.setColor(Color.BLACK);
						paint.setTextSize(densitySize(13F,d));
						paint.setStrokeWidth(density(3,d));
						c.drawText(logTable.get(i), density(39,d),density(q * 15 + 83,d), paint);
						if(logColorTable.get(i)==COLOR_WHITE){
							paint.setColor(Color.WHITE);
						}else if(logColorTable.get(i)==COLOR_RED){
							paint.setColor(Color.RED);
						}else if(logColorTable.get(i)==COLOR_YELLOW){
							paint.setColor(Color.YELLOW);
						}else if(logColorTable.get(i)==COLOR_BLUE){
							paint.setColor(Color.BLUE);
						}else if(logColorTable.get(i)==COLOR_GREEN){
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
	}
	/**
	 * Schedules a task every 1000 ms, starting after 1000 ms. The task only posts to handler, so
	 * the tick runs on the handler's thread. A second advances only while exploring on the main
	 * sub-screen with no fade and no owed time.
	 */
	private void runTime(){
		//1秒ごとに探索時間を進める(遅れが無い時)
		timer.schedule(new TimerTask(){
			@Override
			public void run() {
				handler.post(new Runnable(){
					@Override
					public void run() {
						if(fadeFlg==OFF){
							if (gameSec==SEC_TANSAKU && tansaku_sec==TAN_SEC_MAIN && tan_mein_sec==TAN_MAIN && timeLag==0){
								tansakuTime_S++;
								// At tansakuTime_S 3600, the minute count reaches 60, its
								// multiple-of-60 test passes, and the hour count becomes 1.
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
	 * Runs every 1 ms. While seconds are owed, it replays one exploration second per tick and
	 * lowers timeLag, so 125 owed seconds take about 125 ticks. On the title screen it counts
	 * titleTime for the blinking prompt instead.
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
							if (gameSec==SEC_TANSAKU && tansaku_sec==TAN_SEC_MAIN && tan_mein_sec==TAN_MAIN && timeLag!=0){
								tansakuTime_S++;
								if(tansakuTime_S%60==0){
									tansakuTime_M++;
									if(tansakuTime_M%60==0){
									tansakuTime_H++;
									}
								}
								tansaku_main();
								// Once timeLag reaches 0, here or through tansakuEnd, this branch
								// stops and runTime resumes the normal pace.
								timeLag--;
							}else if(gameSec==SEC_TITLE && title_sec==TSEC_TITLE){
								titleTime++;
							}
						}
					}
				});
			}
		},1,1);
	}
	/**
	 * Game loop. Each pass steps the fade, applies any transition waiting on a completed fade-out
	 * (fadeFlg 2 and fadeNow OFF), then draws. Each branch sets fadeNow ON so its change is not
	 * repeated during the remaining fade-in passes.
	 */
	private void runMain() {
		while(isAttached){
			//フェードの設定
			procesFadeOut();
			// Runs right after procesFadeOut in the same pass, so the pass that reaches fadeFlg 2
			// already starts lowering alpha.
			procesFadeIn();
			switch(gameSec){
			case SEC_TITLE: //タイトル開始
				switch(title_sec){
				case TSEC_TITLE:
					doTitleStart();
					// After the title fade, a made character goes straight to town; otherwise
					// character creation opens with its own background.
					if(fadeFlg==2 && fadeNow==OFF){
						if(makeEndFlg==OFF){
							title_sec=TSEC_CHARMAKE; //タイトル→キャラメイク
							fadeNow=ON;//フェードフラグのリセット
							loadBgGrp(getResources(),1); // 必要なグラフィックのロード
						}else{
							gameSec=SEC_MATI; //キャラメイク済みならステータス画面へ直接飛ぶ
							fadeNow=ON;//フェードフラグのリセット
							loadBgGrp(getResources(),2); //必要なグラフィックのロード
						}
					}
					break;
				case TSEC_CHARMAKE: //キャラクタメイキング
					if(fadeFlg==2 && fadeNow==OFF){
						// Copies the confirmed name and sex to the static player. charMakeEnd ON
						// keeps later surfaceCreated calls from resetting the ownership lists.
						playerData[0].name=name;
						playerData[0].sex=mySex;
						makeEndFlg=ON;
						enterFlg=OFF;
						charMakeEnd=ON;
						gameSec=SEC_MATI;
						fadeNow=ON;
						loadBgGrp(getResources(),2);
					}
					break;
				}
				break;
			case SEC_MATI:
				switch(mati_sec){
				case MSEC_TAIKI:
					if(fadeFlg==2 && fadeNow==OFF){
						// fadeButton picks the section and its background number; the number is a
						// resource suffix for loadBgGrp.
						if (fadeButton==1){
							mati_sec=MSEC_STATE;
							loadBgGrp(getResources(),4);
						}else if (fadeButton==2){
							mati_sec=MSEC_BUGU;
							loadBgGrp(getResources(),3);
						}else if (fadeButton==3){
							mati_sec=MSEC_GO;
							loadBgGrp(getResources(),5);
						}
						fadeNow=ON;
					}
					break;
				case MSEC_STATE:
					switch(state_sec){
					// Only the exit tab leads away from the status screen. It fully heals through
					// playerVitUp with healFlg true and returns to the town menu.
					case SSEC_EXIT: //ヒール中
						if(fadeFlg==2 && fadeNow==OFF){
							playerVitUp(false,true); //体力を全回復させる
							state_sec=SSEC_STATE;
							mati_sec=MSEC_TAIKI;
							fadeNow=ON;
							loadBgGrp(getResources(),2); //ステータス画面へ戻る
						}
						break;
					}
					break;
				case MSEC_BUGU: //武具屋
					// The shop fades only on its exit tab, so any completed fade here means
					// leaving.
					if(fadeFlg==2 && fadeNow==OFF){
						mati_sec=MSEC_TAIKI;
						bugu_sec=BSEC_TAIKI;
						fadeNow=ON;
						loadBgGrp(getResources(),2); //ステータス画面へ戻る
					}
					switch(bugu_sec){
					}
					break;
				case MSEC_GO:
					if(fadeFlg==2 && fadeNow==OFF){
						// Departing keeps the settings chosen in touchGo and enters SEC_TANSAKU
						// with both sub-sections at main. The timers start ticking once the
						// fade-in ends, since both tasks need fadeFlg OFF.
						if (fadeSwitch==0){
							saveLog(placeData[playerData[0].nowPlace].name+"の探索を開始した。",COLOR_GREEN);
							mati_sec=MSEC_TAIKI;
							tansaku_sec=TAN_SEC_MAIN;
							tan_mein_sec=TAN_MAIN;
							gameSec=SEC_TANSAKU;
						}
						// Returning to town puts place, time and tactic back to choice 0.
						if (fadeSwitch==1){
							playerData[0].nowPlace=0; //初期設定へ変更
							playerData[0].nowTime=0;
							playerData[0].nowSakusen=0;
							mati_sec=MSEC_TAIKI;
							fadeNow=ON;
							loadBgGrp(getResources(),2); //ステータス画面へ戻る
						}
					}
					break;
				}
				break;
			case SEC_TANSAKU:
				switch(tansaku_sec){
				case TAN_SEC_MAIN:
					switch(tan_mein_sec){
					}
					break;
				case TAN_SEC_END:
					// The result screen's fade-out moves the run to TAN_SEC_INIT. On the next
					// pass, still at fadeFlg 2 with fadeNow OFF, the reset below runs.
					if(fadeFlg==2 && fadeNow==OFF){
						tansakuInit();
					}
					break;
				case TAN_SEC_INIT:
					if(fadeFlg==2 && fadeNow==OFF){
						// A survived run marks the place cleared, which opens the places whose
						// area is this index in touchGo and drawGo.
						if (gameOverFlg==OFF && !pPlaceEnd.contains(playerData[0].nowPlace)){
							pPlaceEnd.set(playerData[0].nowPlace,playerData[0].nowPlace); //クリアしたマップ番号をリストに登録
						}
						// Heals fully and banks mouke, capped at 9,999,999. Found items are then
						// discarded, their value already counted. Logs, scroll offsets, time and
						// roll counters return to zero before the town menu opens.
						playerData[0].hp=playerData[0].maxHp;
						playerData[0].money+=mouke;
						if (playerData[0].money>=9999999)
							playerData[0].money=9999999;
						if (pGetItem.size()>0)
							pGetItem.clear();
						if (pGetWepon.size()>0)
							pGetWepon.clear();
						if (pGetArmor.size()>0)
							pGetArmor.clear();
						// Both log lists are cleared together, keeping their indices paired.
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
						gameSec=SEC_MATI;
						mati_sec=MSEC_TAIKI;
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
	/**
	 * In the editing state, the glyph grid, mode switch, delete, sex buttons and confirm are
	 * tested in that order. In the confirm and error dialogs, only their buttons act.
	 */
	private void touchCharMake(int tx,int ty){
		//キャラクター作成用の当たり判定
		int w = Tansaku.metrics.widthPixels;
		int ketteiW = grpBuguHead.getWidth();
		int closeW = grpCloseButtom.getWidth();
		float d = Tansaku.metrics.density;
		if (enterFlg==OFF){
			for(int i=0;i<5;i++){ //文字の表の行数
				for (int q=0;q<10;q++){//1行の文字数
					// Cells are 23 units square, every 25 units from (30, 112), with columns 5 to
					// 9 shifted 15 right. For example, column 6 of row 1 starts at x 30 + 150 + 15
					// = 195, y 137.
					if(hitTestWH(density(30+q*25+(q/5)*15,d), density(112+i*25,d), tx, ty,density(23,d),density(23,d))){
						myName[nameCursol]=nameStr[strMode][i][q];
						// The cursor stops at the last slot, so further taps overwrite slot 4. The
						// break leaves only the inner loop, but no other row can contain the same
						// point.
						nameCursol++;
						if (nameCursol>myName.length-1)
							nameCursol=myName.length-1;
						break;
					}
				}
			}
			//文字種切り替え
			if(hitTestWH(density(45,d), density(247,d), tx, ty,density(92,d),density(23,d))){
				if (strMode==STR_HIRAGANA){
					strMode=STR_KATAKANA;
				}else if (strMode==STR_KATAKANA){
					strMode=STR_HIRAGANA;
				}
			}
			//1文字削除
			if(hitTestWH(density(170,d), density(247,d), tx, ty,density(115,d),density(23,d))){
				// An empty slot under the cursor means the last character is the one before it.
				if(myName[nameCursol].equals(""))
					nameCursol--;
				// Clamps the cursor at slot 0 after stepping back, so deleting from an empty name
				// just clears slot 0 again.
				if(nameCursol<0)
					nameCursol=0;
				myName[nameCursol]="";
			}
			//おとこ
			if(hitTestWH(w/2-w/6-closeW/2,density(330,d), tx, ty,density(70,d),density(25,d))){
				mySex=SEX_MAN;
			}
			//おんな
			if(hitTestWH(w/2+w/6-closeW/2,density(330,d), tx, ty,density(70,d),density(25,d))){
				mySex=SEX_WOMAN;
			}
			//けってい
			if (hitTestWH(w/2-ketteiW/2,density(370,d), tx, ty, density(64,d), density(30,d))){
				// Confirm needs a first character and a chosen sex. name joins all five slots, so
				// empty ones drop out: あ and い followed by three empty slots give あい.
				if(myName[0].equals("")){
					enterFlg=ERR;
				}else if(mySex==0){
					enterFlg=ERR;
				}else{
					name=myName[0]+myName[1]+myName[2]+myName[3]+myName[4];
					enterFlg=ON;
				}
			}
		}else if(enterFlg==ON){
			//はい
			if(hitTestWH(w/2-w/6-closeW/2,density(295,d), tx, ty,density(70,d),density(25,d))){
				// Yes starts the fade; runMain then copies name and mySex to the player and opens
				// the town.
				fadeFlg=ON;
			}
			//いいえ
			if(hitTestWH(w/2+w/6-closeW/2,density(295,d), tx, ty,density(70,d),density(25,d))){
				// No returns to editing with the slots unchanged.
				enterFlg=OFF;
			}
		}else if(enterFlg==ERR){
			//OK
			if(hitTestWH(w/2-closeW/2,density(295,d), tx, ty,density(70,d),density(25,d))){
				enterFlg=OFF;
			}
		}
	}
    
	/**
	 * Draws the creation screen from the state touchCharMake edits. Name slots are 25 units apart
	 * and the glyph grid uses the same offsets as its hit boxes. A red frame marks the chosen sex,
	 * and the dialog is chosen by enterFlg.
	 */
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
		// Centring assumes each character is as wide as the text size; 16 characters at size 17
		// shift left by 136 units.
		canvas.drawText(str, w/2 -density(str.length()*17/2,d), density(22,d), paint);
		paint.setTextSize(densitySize(14,d));
		
		// 名前
		canvas.drawBitmap(grpCharMakeButton, w/2 - imgWeight/2, density(45,d), null);
		str = "名前を入力して下さい";
		canvas.drawText(str, w/2 -density(str.length()*14/2,d), density(63,d), paint);
		paint.setTextSize(densitySize(23,d));
		for(int i=0; i<myName.length; i++)
			canvas.drawText(myName[i], w/2 - density(62,d) + density(25*i,d), density(100,d), paint);
		// The underscore marks the slot the next glyph fills.
		canvas.drawText("＿", w/2 - density(62,d) + density(25*nameCursol,d), density(100,d), paint);
		//ボタンの配置
		for(int i=0; i<5; i++)
			for(int j=0; j<10; j++)
				canvas.drawText(nameStr[strMode][i][j], density(30+j*25+j/5*15,d), density(135+i*25,d), paint);
		if(strMode == STR_HIRAGANA)
			canvas.drawText("カタカナ", density(45,d), density(270,d), paint);
		if(strMode == STR_KATAKANA)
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
		
		if(mySex == SEX_MAN){
			paint.setARGB(255, 255, 0, 0);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(density(4,d));
			canvas.drawRect(w/2 -w/6 - closeW/2, density(330,d), w/2 -w/6 - closeW/2 + density(70,d), density(355,d), paint);
		} else if(mySex == SEX_WOMAN){
			paint.setARGB(255, 255, 0, 0);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(density(4,d));
			canvas.drawRect(w/2 +w/6 - closeW/2, density(330,d), w/2 +w/6 - closeW/2+ density(70,d), density(355,d), paint);
		}
		
		// Stroke width and fill style are reset because the paint is shared by every later draw
		// call.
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
			// The error dialog lists whichever of the two requirements is missing.
			canvas.drawBitmap(grpKakuninWindow, w/2 -kakuninW/2, h/2 -kakuninH/2-density(25,d), null);
			paint.setColor(Color.WHITE);
			if(myName[0].equals("")) 
				canvas.drawText("名前が入力されていません", w/2 -density(84,d), density(175,d), paint);
			if(mySex == 0)
				canvas.drawText("性別が選択されていません", w/2 -density(84,d), density(200,d), paint);
			
			canvas.drawBitmap(grpCloseButtom, w/2 - closeW/2, density(295,d), null);
			canvas.drawText("戻る", w/2 -density(14,d), density(312,d), paint);
		}
	}
	
	/**
	 * Synchronized on the view, like drawGo. With no place dialog open, the four buttons open
	 * pickers or start a fade, and an open picker takes the tap. With the dialog open, only its
	 * confirm and cancel buttons act.
	 */
	synchronized private void touchGo(int tx, int ty){
        int w = Tansaku.metrics.widthPixels;
        int buttonW = grpButtom.getWidth();
        int syosaiW = grpSyosaiWindow.getWidth();
        int closeW = grpCloseButtom.getWidth();
		float d =  Tansaku.metrics.density;
		if(goPlaceCheckFlg == OFF){
			if(goWindowOpenFlg == OFF){
				if( hitTestWH(   density(20,d) , density( 20,d) , tx , ty , density(97,d), density(30,d) ))
					goWindowOpenFlg = TANSAKU_PLACE;
				else if( hitTestWH(   density(20,d) , density( 55,d) , tx , ty , density(97,d), density(30,d) ))
					goWindowOpenFlg = TANSAKU_SAKUSEN;
				else if( hitTestWH(   density(20,d) , density( 90,d) , tx , ty , density(97,d), density(30,d) ))
					goWindowOpenFlg = TANSAKU_TIME;
				else if( hitTestWH(   w/2 - buttonW/2 , density( 145,d) , tx , ty , density(97,d), density(30,d) )){
                    // Departing with goTempPlace 0 commits place 0 and loads its background first;
                    // otherwise a confirmed place is already in nowPlace. fadeSwitch 0 tells
                    // runMain to depart.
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
			}else if(goWindowOpenFlg == TANSAKU_PLACE){			//ワールドマップイメージ出力
				// Row i's box is centred, 14 units wide per character, at y 21 + 20i. Places with
				// area -1 are always open; others open once pPlaceEnd contains their area. Opening
				// a place loads its picture and shows the detail dialog.
				for(int i=0;i<18;i++){
					String str = placeData[i].name;
					if( hitTestWH(   w/2 - density( str.length()*14/2 , d) , 
							density( i*20+35-14 , d) , tx , ty , density(str.length()*14 , d), density( 20 , d) )){
						if(placeData[i].area == -1){
                            loadMtbgGrp(this.getResources(), i);
							goPlaceCheckFlg = ON;
							goTempPlace = i;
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
			}else if(goWindowOpenFlg == TANSAKU_SAKUSEN){
				// Tactic rows are 45 units apart from y 56; choosing one closes the picker.
				for(int i=0;i<3;i++){
					String str = sakusenName[i];
					if( hitTestWH(   w/2 - density( str.length()*14/2 , d) , 
							density( i*45+70-14 , d) , tx , ty , density(str.length()*14 , d), density( 20 , d) )){
						playerData[0].nowSakusen = i;
						goWindowOpenFlg = OFF;
						return;
					}
				}
				
			}else if(goWindowOpenFlg == TANSAKU_TIME){
				// Duration rows are 40 units apart from y 31. The chosen index becomes nowTime,
				// which also indexes timeSecond.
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
			// Confirm, in the dialog's left quarter, commits the place and loads its exploration
			// background. Cancel, in the right quarter, discards the choice.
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
	
	/**
	 * Mirrors touchGo. The three setting buttons show their current values alongside, the picker
	 * overlay follows goWindowOpenFlg, and the place dialog is drawn last, on top.
	 */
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

		canvas.drawBitmap(bgImage[0], 0, 0, null);
		
		paint.setColor(Color.WHITE);
		canvas.drawBitmap(grpButtom, density( 20 , d) , density( 20 , d), null);
		String str = "探索地設定";
		canvas.drawText( str, 
				density( 48 -str.length()*14/2 +20 , d) , density( 39 , d), paint);
		canvas.drawBitmap(grpSelectButton, density( 130 , d) , density( 20 , d), null);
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
		
		if(goWindowOpenFlg == TANSAKU_PLACE){			//ワールドマップ表示
			canvas.drawBitmap(grpTansakuWindow, w/2 - winW/2 , density(10,d), null);
			paint.setColor(Color.WHITE);
			for(int i=0;i<18;i++){
				str = placeData[i].name;
				
				// A locked place keeps its row but shows ？？？？, centred as a four-character string.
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
		}else if(goWindowOpenFlg == TANSAKU_SAKUSEN){								//作戦設定
			canvas.drawBitmap(grpKakuninWindow, w/2 - kakuninW/2 ,density( 15 , d), null);
			paint.setColor(Color.WHITE);
			for(int i=0;i<3;i++){
				str = sakusenName[i];
				canvas.drawText(str, 
						w/2 - density( str.length()*14/2 , d) , density( i*45+70 , d), paint);
			}
		}else if(goWindowOpenFlg == TANSAKU_TIME){								//時間設定
			canvas.drawBitmap(grpKakuninWindow, w/2 - kakuninW/2 ,density( 15 , d), null);
			paint.setColor(Color.WHITE);
			for(int i=0;i<5;i++){
				str = timeName[i];
				canvas.drawText(str, 
						w/2 - density( str.length()*14/2 , d) , density( i*40+45 , d), paint);
			}
		}
		
		if(goPlaceCheckFlg == ON){
			int mtbgW = mtbgImage[0].getWidth();
			canvas.drawBitmap(grpSyosaiWindow, w/2 -syosaiW/2, density( 15 ,d), null);
			canvas.drawBitmap(mtbgImage[0], w/2 -mtbgW/2, density( 25 ,d), null);
			paint.setColor(Color.WHITE);
			canvas.drawText("名称：" + placeData[goTempPlace].name, 
					w/2 -mtbgW/2 + density( 10 ,d), density( 200 ,d), paint);
			canvas.drawText("魔物の強さ：",
					w/2 -mtbgW/2 + density( 10,d), density( 220 ,d),paint);
			// Draws one star per placeData level, 13 units apart.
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

	/**
	 * The arrows page by 5 through 100 monsters, wrapping from below 0 to 95 and from above 99 to
	 * 0. A row tap loads that monster's image and stores the monster index loadStartNum + i.
	 */
	synchronized private void touchMamonoZukan(int tx, int ty){
		float d = Tansaku.metrics.density;
		int w = Tansaku.metrics.widthPixels;
        int imgWeight = grpSelectButton.getWidth();

		if(hitTestWH(w/2 -imgWeight/2 -density(45,d), density(300,d),
				tx, ty, density(30,d), density(30,d)) ){
			DataDrawFlg = OFF;
			loadStartNum -= 5;
			if(loadStartNum< 0 ) loadStartNum = 95;
		}
		if(hitTestWH(w/2 -imgWeight/2 -density(45,d) + density(200,d), density(300,d),
				tx, ty, density(30,d), density(30,d)) ){
			DataDrawFlg = OFF;
			loadStartNum += 5;
			if(loadStartNum > 99) loadStartNum = 0;
		}
		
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

	/**
	 * カード図鑑のタッチ処理。ページ送りと表示するカードの選択を行う
	 */
	private synchronized void touchCardZukan(int tx, int ty) {
		// Pages of 5 over 52 cards, wrapping to 50 or to 0; each page turn loads the image of the
		// page's first card. Rows at 52 and above are not tappable.
		float bairitu = Tansaku.metrics.density;
		int w = Tansaku.metrics.widthPixels;
		int imgWeight = grpSelectButton.getWidth();
		if (hitTestWH(w / 2 - imgWeight / 2 - density(45, bairitu), density(
				300, bairitu), tx, ty, density(30, bairitu), density(30,
				bairitu))) {
			DataDrawFlg = OFF;
			loadStartNum -= 5;
			if (loadStartNum < 0) {
				loadStartNum = 50; // 5件ずつ表示の為、最終ページの先頭
			}
			loadCardGrp(getResources(), loadStartNum);
		}

		if (hitTestWH(
				w / 2 - imgWeight / 2 - density(45, bairitu) + density(200,
						bairitu), density(300, bairitu), tx, ty, density(30,
						bairitu), density(30, bairitu))) {
			DataDrawFlg = OFF;
			loadStartNum += 5;
			if (loadStartNum > 54) {
				loadStartNum = 0;
			}
			loadCardGrp(getResources(), loadStartNum);
		}

		for (int i = 0; i < 5; i++) {
			if (loadStartNum + i < 52) {
				if (hitTestWH(w / 2 - imgWeight / 2, density(255 + i * 28,
						bairitu), tx, ty, density(137, bairitu), density(25,
						bairitu))) {
					loadCardGrp(getResources(), loadStartNum + i);
					DataDrawFlg = ON;
					// DataDrawNum holds the row on the page, not the card number; drawCardZukan
					// adds loadStartNum back.
					DataDrawNum = i;
					break;
				}
			}
		}
	}

	/**
	 * アイテム図鑑のタッチ処理。ページ送りと表示するアイテムの選択を行う
	 */
	private synchronized void touchItemZukan(int tx, int ty) {
		// Pages of 5 over 94 items, wrapping to 90 or to 0. Rows at 94 and above are not tappable,
		// and no image is loaded.
		float bairitu = Tansaku.metrics.density;
		int w = Tansaku.metrics.widthPixels;
		int imgWeight = grpSelectButton.getWidth();
		if (hitTestWH(w / 2 - imgWeight / 2 - density(45, bairitu), density(
				300, bairitu), tx, ty, density(30, bairitu), density(30,
				bairitu))) {
			DataDrawFlg = OFF;
			loadStartNum -= 5;
			if (loadStartNum < 0) {
				loadStartNum = 90; // 5件ずつ表示の為、最終ページの先頭
			}
		}

		if (hitTestWH(
				w / 2 - imgWeight / 2 - density(45, bairitu) + density(200,
						bairitu), density(300, bairitu), tx, ty, density(30,
						bairitu), density(30, bairitu))) {
			DataDrawFlg = OFF;
			loadStartNum += 5;
			if (loadStartNum > 94) {
				loadStartNum = 0;
			}
		}

		for (int i = 0; i < 5; i++) {
			if (loadStartNum + i < 94) {
				if (hitTestWH(w / 2 - imgWeight / 2, density(255 + i * 28,
						bairitu), tx, ty, density(137, bairitu), density(25,
						bairitu))) {
					DataDrawFlg = ON;
					DataDrawNum = i;
					break;
				}
			}
		}
	}

	/**
	 * Handles the status tab. On the parameter page, the buttons open the weapon or armour list
	 * and an arrow opens the abilities page. With a list open, the arrows page by 10 over 26
	 * entries, close resets the list, and an owned entry opens the confirm dialog for its index.
	 */
	private synchronized void touchState(int tx, int ty) {
		float bairitu = Tansaku.metrics.density;
		if (statePage == STATE_PARAM) {
			int w = Tansaku.metrics.widthPixels;
			int closeW = grpCloseButtom.getWidth();
			int imgWeight = grpSelectButton.getWidth();
			int h = Tansaku.metrics.heightPixels;
			grpChangeWindow.getWidth();
			int kakuninHalf = grpKakuninWindow.getHeight() / 2;
			if (changeCheckWindow == OFF) {
				if (eChangeFlg == OFF) {
					if (hitTestWH(density(33, bairitu), density(317, bairitu),
							tx, ty, density(100, bairitu), density(35,
									bairitu))) {
						eChangeFlg = CHANGE_WEPON;
					} else if (hitTestWH(density(170, bairitu), density(317,
							bairitu), tx, ty, density(100, bairitu), density(
							35, bairitu))) {
						eChangeFlg = CHANGE_ARMOR;
					}

					if (hitTestWH(density(285, bairitu), density(220, bairitu),
							tx, ty, density(22, bairitu), density(21, bairitu))) {
						statePage = STATE_TOKUSYU;
					}

				} else {

					if (changePage > 0) {
						if (hitTestWH(w / 2 - imgWeight / 2 - density(25,
								bairitu), density(200, bairitu), tx, ty,
								density(22, bairitu), density(21, bairitu))) {
							changePage -= 10;
							if (changePage < 0) {
								changePage = 0;
							}
						}
					}
					// changePage moves in tens and stays at 0, 10 or 20; at 20 only rows 20 to 25
					// exist.
					if (changePage < 20) {
						if (hitTestWH(w / 2 - imgWeight / 2 + density(140,
								bairitu), density(200, bairitu), tx, ty,
								density(22, bairitu), density(21, bairitu))) {
							changePage += 10;
							if (changePage > 29) {
								changePage = 20;
							}
						}
					}

					if (hitTestWH(w / 2 - closeW / 2, density(345, bairitu), tx,
							ty, density(70, bairitu), density(25, bairitu))) {
						eChangeFlg = OFF;
						changePage = 0;
					}

					for (int i = 0; i < 10; i++) {
						if (changePage + i < 26) {
							if (hitTestWH(w / 2 - imgWeight / 2, density(
									80 + i * 25, bairitu), tx, ty, density(137,
									bairitu), density(25, bairitu))) {
								// Only owned entries open the dialog; goodsNum then holds the
								// table row to equip.
								if (eChangeFlg == CHANGE_WEPON
										&& pWepon.get(changePage + i) != -1
										|| eChangeFlg == CHANGE_ARMOR
										&& pArmor.get(changePage + i) != -1) {
									goodsNum = changePage + i;
									changeCheckWindow = ON;
								}
							}
						}
					}

				}
			} else if (changeCheckWindow == ON) {
				if (eChangeFlg == CHANGE_WEPON) {
					// The worn item cannot be equipped again; for it, only the close button acts.
					if (!(playerData[0].eWepon == goodsNum)) {
						if (hitTestWH(w / 2 - closeW / 2, h / 2 + kakuninHalf
								- density(70, bairitu) - density(20, bairitu),
								tx, ty, density(70, bairitu), density(25,
										bairitu))) {
							// A swap first removes the old weapon's stat bonuses and one reference
							// to its ability, then adds the new weapon's. pTokusyu counts
							// references: two pieces granting the same ability store 2, removing
							// one leaves 1, and removing the last sets -1.
							playerData[0].str -= weponData[playerData[0].eWepon].str;
							playerData[0].vit -= weponData[playerData[0].eWepon].vit;
							playerData[0].agi -= weponData[playerData[0].eWepon].agi;
							playerData[0].luk -= weponData[playerData[0].eWepon].luk;
							// tokusyuId 0 means no ability, so ability 0 is never granted through
							// equipment.
							if (weponData[playerData[0].eWepon].tokusyuId != 0) {
								if (pTokusyu
										.get(weponData[playerData[0].eWepon].tokusyuId) != -1) {
									if (pTokusyu
											.get(weponData[playerData[0].eWepon].tokusyuId) > 1) {
										int su = pTokusyu
												.get(weponData[playerData[0].eWepon].tokusyuId)
												- 1;
										pTokusyu
												.set(weponData[playerData[0].eWepon].tokusyuId,
														su);
									} else {
										pTokusyu
												.set(weponData[playerData[0].eWepon].tokusyuId,
														-1);
									}
								}
							}
							playerData[0].eWepon = goodsNum;
							playerData[0].str += weponData[playerData[0].eWepon].str;
							playerData[0].vit += weponData[playerData[0].eWepon].vit;
							playerData[0].agi += weponData[playerData[0].eWepon].agi;
							playerData[0].luk += weponData[playerData[0].eWepon].luk;

							if (weponData[playerData[0].eWepon].tokusyuId != 0) {
								if (pTokusyu
										.get(weponData[playerData[0].eWepon].tokusyuId) != -1) {
									int su = pTokusyu
											.get(weponData[playerData[0].eWepon].tokusyuId) + 1;
									pTokusyu
											.set(weponData[playerData[0].eWepon].tokusyuId,
													su);

								} else {
									pTokusyu
											.set(weponData[playerData[0].eWepon].tokusyuId,
													ON);
								}
							}
							// Recomputes atk, def and max HP and clamps agi and luk with the new
							// totals; this path leaves current HP as it is.
							playerStrUp(false);
							playerVitUp(false, false);
							playerAgiUp(false);
							playerLukUp(false);

							changeCheckWindow = OFF;
							eChangeFlg = OFF;
							changePage = 0;
							goodsNum = 0;

						}

					}
				} else if (eChangeFlg == CHANGE_ARMOR) {
					if (!(playerData[0].eArmor == goodsNum)) {
						if (hitTestWH(w / 2 - closeW / 2, h / 2 + kakuninHalf
								- density(70, bairitu) - density(20, bairitu),
								tx, ty, density(70, bairitu), density(25,
										bairitu))) {
							playerData[0].str -= armorData[playerData[0].eArmor].str;
							playerData[0].vit -= armorData[playerData[0].eArmor].vit;
							playerData[0].agi -= armorData[playerData[0].eArmor].agi;
							playerData[0].luk -= armorData[playerData[0].eArmor].luk;
							if (armorData[playerData[0].eArmor].tokusyuId != 0) {
								if (pTokusyu
										.get(armorData[playerData[0].eArmor].tokusyuId) != -1) {
									if (pTokusyu
											.get(armorData[playerData[0].eArmor].tokusyuId) > 1) {
										int su = pTokusyu
												.get(armorData[playerData[0].eArmor].tokusyuId)
												- 1;
										pTokusyu
												.set(armorData[playerData[0].eArmor].tokusyuId,
														su);
									} else {
										pTokusyu
												.set(armorData[playerData[0].eArmor].tokusyuId,
														-1);
									}
								}
							}
							playerData[0].eArmor = goodsNum;
							playerData[0].str += armorData[playerData[0].eArmor].str;
							playerData[0].vit += armorData[playerData[0].eArmor].vit;
							playerData[0].agi += armorData[playerData[0].eArmor].agi;
							playerData[0].luk += armorData[playerData[0].eArmor].luk;

							if (armorData[playerData[0].eArmor].tokusyuId != 0) {
								if (pTokusyu
										.get(armorData[playerData[0].eArmor].tokusyuId) != -1) {
									int su = pTokusyu
											.get(armorData[playerData[0].eArmor].tokusyuId) + 1;
									pTokusyu
											.set(armorData[playerData[0].eArmor].tokusyuId,
													su);

								} else {
									pTokusyu
											.set(armorData[playerData[0].eArmor].tokusyuId,
													ON);
								}
							}
							playerStrUp(false);
							// The armour path passes healFlg true, which refills HP to the new
							// maximum.
							playerVitUp(false, true);
							playerAgiUp(false);
							playerLukUp(false);

							changeCheckWindow = OFF;
							eChangeFlg = OFF;
							changePage = 0;
							goodsNum = 0;
						}

					}
				}

				// Close sits 30 units below the equip button and works for worn and unworn items
				// alike.
				if (hitTestWH(w / 2 - closeW / 2, h / 2 + kakuninHalf
						- density(40, bairitu) - density(20, bairitu), tx, ty,
						density(70, bairitu), density(25, bairitu))) {
					changeCheckWindow = OFF;
				}

			}

		} else if (statePage == STATE_TOKUSYU) {
			// On the abilities page, only the back arrow acts.
			if (hitTestWH(density(9, bairitu), density(220, bairitu), tx, ty,
					density(22, bairitu), density(21, bairitu))) {
				statePage = STATE_PARAM;
			}

		}
	}

	/**
	 * 小数点第二位でまるめる
	 * 
	 * @param state
	 * @return
	 */
	private double stateBigDecimal(double state) {
		// Rounds half up to one decimal for display. new BigDecimal(double) takes the exact binary
		// value, so 0.15, stored slightly below 0.15, rounds to 0.1.
		BigDecimal origin = new BigDecimal(state);
		BigDecimal result = origin.setScale(1, RoundingMode.HALF_UP);
		double dValue = result.doubleValue();
		return dValue;
	}

	/**
	 * 画面に合わせた値に変換
	 * 
	 * @param su
	 * @param den
	 * @return
	 */
	private int density(int su, float den) {
		// Scales layout units by display density and truncates; 380 at 1.5 gives 570, and 25 at
		// 1.33 gives 33. Hit tests and drawing share it, so their boxes line up.
		int x = (int) (su * den);
		return x;
	}

	/**
	 * 画面に合わせた文字サイズに変換
	 * 
	 * @param size
	 * @param den
	 * @return
	 */
	private float densitySize(float size, float den) {
		// Same scaling for text sizes, kept as a float without truncation.
		float x = size * den;
		return x;
	}

	/**
	 * カード図鑑を描画
	 * 
	 * @param canvas
	 */
	private void drawCardZukan(Canvas canvas) {

		// Draws the arrows, five list rows that name only owned cards, and the card and stat
		// frames, then the selected card with its nonzero bonuses.
		float bairitu = Tansaku.metrics.density;
		int w = Tansaku.metrics.widthPixels;
		int imgWeight = grpSelectButton.getWidth();

		synchronized (this) {

			for (int j = 0; j < 2; j++) {
				// The source rectangle picks the left or right 30-unit half of udCursol; the
				// destinations sit 200 units apart, matching the touch boxes.
				canvas.drawBitmap(udCursol, new Rect(density(0 + (j * 30),
						bairitu), 0, density((30 + (j * 30)), bairitu), density(
						30, bairitu)), new Rect(w / 2 - imgWeight / 2
						- density(45, bairitu) + density((j * 200), bairitu),
						density(300, bairitu), w / 2 - imgWeight / 2
								- density(15, bairitu) + density((j * 200),
								bairitu), density(330, bairitu)), null);
			}

			for (int i = 0; i < 5; i++) {
				if (loadStartNum + i < 52) {
					canvas.drawBitmap(grpSelectButton,
							w / 2 - imgWeight / 2, density((255 + i * 28),
									bairitu), null);
					paint.setTextSize(densitySize(12, bairitu));
					paint.setColor(Color.WHITE);
					if (pCard.get(loadStartNum + i) != -1) {
						canvas.drawText(
								cardData[loadStartNum + i].id
										+ " "
										+ cardData[loadStartNum + i].name,
								w / 2 - imgWeight / 2 + density(10, bairitu),
								density((255 + i * 28 + 18), bairitu), paint);
					} else {
						canvas.drawText(cardData[loadStartNum + i].id + " "
								+ "？？？？", w / 2 - imgWeight / 2
								+ density(10, bairitu), density((255 + i * 28
								+ 18), bairitu), paint);
					}
				}
			}

			paint.setColor(Color.BLACK);
			paint.setTextSize(densitySize(13.5f, bairitu));

			canvas.drawBitmap(grpCardWaku, 0, density(51, bairitu), null);
			canvas.drawBitmap(grpZukanStateWaku, density(170, bairitu),
					density(51, bairitu), null);

			if (DataDrawFlg == ON) {
				// loadStartNum + DataDrawNum rebuilds the card number from the row on the page.
				if (pCard.get(loadStartNum + DataDrawNum) != -1) {
					int imgW = cardImage[0].getWidth();
					int imgH = cardImage[0].getHeight();
					canvas.drawBitmap(cardImage[0], density(85, bairitu) - imgW
							/ 2, density(143, bairitu) - imgH / 2, null);
					canvas.drawText(cardData[loadStartNum + DataDrawNum].name,
							density(170, bairitu), density(65, bairitu), paint);
					if (cardData[loadStartNum + DataDrawNum].str != 0) {
						canvas.drawText(
								"筋力ボーナス："
										+ cardData[loadStartNum + DataDrawNum].str,
								density(170, bairitu), density(81, bairitu),
								paint);
					}
					if (cardData[loadStartNum + DataDrawNum].vit != 0) {
						canvas.drawText(
								"体力ボーナス："
										+ cardData[loadStartNum + DataDrawNum].vit,
								density(170, bairitu), density(97, bairitu),
								paint);
					}
					if (cardData[loadStartNum + DataDrawNum].agi != 0) {
						canvas.drawText(
								"敏捷ボーナス："
										+ cardData[loadStartNum + DataDrawNum].agi,
								density(170, bairitu), density(113, bairitu),
								paint);
					}
					if (cardData[loadStartNum + DataDrawNum].luk != 0) {
						canvas.drawText(
								"運気ボーナス："
										+ cardData[loadStartNum + DataDrawNum].luk,
								density(170, bairitu), density(129, bairitu),
								paint);
					}

				}
			}
		}
	}

	/**
	 * アイテム図鑑を描画
	 * 
	 * @param canvas
	 */
	private void drawItemZukan(Canvas canvas) {

		// Same layout for items; a found item shows only its name and sale value.
		float bairitu = Tansaku.metrics.density;
		int w = Tansaku.metrics.widthPixels;
		int imgWeight = grpSelectButton.getWidth();
		int wakuWeight = grpZukanStateWaku.getWidth();

		synchronized (this) {

			for (int j = 0; j < 2; j++) {
				canvas.drawBitmap(udCursol, new Rect(density(0 + (j * 30),
						bairitu), 0, density((30 + (j * 30)), bairitu), density(
						30, bairitu)), new Rect(w / 2 - imgWeight / 2
						- density(45, bairitu) + density((j * 200), bairitu),
						density(300, bairitu), w / 2 - imgWeight / 2
								- density(15, bairitu) + density((j * 200),
								bairitu), density(330, bairitu)), null);
			}

			for (int i = 0; i < 5; i++) {
				if (loadStartNum + i < 94) {
					canvas.drawBitmap(grpSelectButton,
							w / 2 - imgWeight / 2, density((255 + i * 28),
									bairitu), null);
					paint.setTextSize(densitySize(12, bairitu));
					paint.setColor(Color.WHITE);
					// Unfound items keep their number and show ？？？？.
					if (zukanItem.get(loadStartNum + i) != -1) {
						canvas.drawText(
								itemData[loadStartNum + i].id
										+ " "
										+ itemData[loadStartNum + i].name,
								w / 2 - imgWeight / 2 + density(10, bairitu),
								density((255 + i * 28 + 18), bairitu), paint);
					} else {
						canvas.drawText(itemData[loadStartNum + i].id + " "
								+ "？？？？", w / 2 - imgWeight / 2
								+ density(10, bairitu), density((255 + i * 28
								+ 18), bairitu), paint);
					}
				}
			}

			canvas.drawBitmap(grpZukanStateWaku, w / 2 - wakuWeight / 2,
					density(51, bairitu), null);

			if (DataDrawFlg == ON) {
				if (zukanItem.get(loadStartNum + DataDrawNum) != -1) {
					paint.setColor(Color.BLACK);
					paint.setTextSize(densitySize(13.5f, bairitu));
					canvas.drawText(itemData[loadStartNum + DataDrawNum].name,
							w / 2 - wakuWeight / 2 + density(10, bairitu),
							density(65, bairitu), paint);
					canvas.drawText(
							"売値：" + itemData[loadStartNum + DataDrawNum].urine,
							w / 2 - wakuWeight / 2 + density(10, bairitu),
							density(81, bairitu), paint);

				}
			}
		}
	}
	
	/**
	 * Lists five monsters from loadStartNum, naming those with MONSTER_ENCOUNT ON. The detail pane
	 * uses DataDrawNum as the monster index. It shows the name once the monster is met, its stats
	 * once defeated, the habitat, and each drop slot named once obtained.
	 */
	private void drawMamonoZukan(Canvas canvas) {
		float den = Tansaku.metrics.density;
		int width = Tansaku.metrics.widthPixels;
		int imgWeight = grpSelectButton.getWidth();
		synchronized (this) {
			for (int i = 0; i < 2; i++) {
				canvas.drawBitmap(
				udCursol, 
				new Rect(
						density(0 + i * 30, den), 0,
						density(0 + i * 30 + 30,den), density(0 + 30,den)),
				new Rect(
						width / 2 - imgWeight / 2 -density(45,den) + density(200*i,den),density(300,den),width / 2 - imgWeight / 2 - density(15,den)+density(200*i,den), density(300 + 30,den)), null);
		
			}
			
			for (int i = 0; i < 5; i++) {
				canvas.drawBitmap(grpSelectButton,
						width / 2 - imgWeight / 2, density(255+28*i,den), null);
				paint.setTextSize(densitySize(12f,den));
				paint.setColor(Color.WHITE);
				if(zukanMonster[loadStartNum + i][MONSTER_ENCOUNT] == this.ON ){
					canvas.drawText(Integer.toString(monsterData[loadStartNum + i].id) + " " + monsterData[loadStartNum + i].name,
							width / 2 - imgWeight / 2 + density(10,den),density(255+18+28*i,den), paint);
				}else{
					canvas.drawText(Integer.toString(monsterData[loadStartNum + i].id) + " " + "？？？？",
							width / 2 - imgWeight / 2 + density(10,den),density(255+18+28*i,den), paint);
				}
			}
			paint.setColor(Color.BLACK);
			paint.setTextSize(densitySize(13.5f,den));
			//ウィンドウ表示
			canvas.drawBitmap(grpZukanGrpWaku, 
					0, density(20+31,den), null);
			canvas.drawBitmap(grpZukanStateWaku, 
					density(170,den), density(20+31,den), null);
			if(this.DataDrawFlg == this.ON && zukanMonster[DataDrawNum][MONSTER_ENCOUNT]!=-1){
				int image_width = image[0].getWidth();
				int image_height = image[0].getHeight();
				canvas.drawBitmap(image[0], 
						density(85,den)-image_width/2,density(143,den)-image_height/2, null);
				canvas.drawText(monsterData[DataDrawNum].name ,
						density(170,den), density(20+45,den), paint);
				if(zukanMonster[DataDrawNum][MONSTER_HANT]==this.ON){
					canvas.drawText("ＨＰ：" + monsterData[DataDrawNum].hp ,
							density(170,den), density(20+61,den), paint);
					canvas.drawText("攻撃：" + monsterData[DataDrawNum].atk ,
							density(170,den), density(20+77,den), paint);
					canvas.drawText("装甲：" + monsterData[DataDrawNum].def ,
							density(170,den), density(20+93,den), paint);
					canvas.drawText("敏捷：" + monsterData[DataDrawNum].spd ,
							density(170,den), density(20+109,den), paint);
				}else{
					canvas.drawText("ＨＰ：" + "？？？？" ,
							density(170,den), density(20+61,den), paint);
					canvas.drawText("攻撃：" + "？？？？" ,
							density(170,den), density(20+77,den), paint);
					canvas.drawText("装甲：" + "？？？？" ,
							density(170,den), density(20+93,den), paint);
					canvas.drawText("敏捷：" + "？？？？" ,
							density(170,den), density(20+109,den), paint);
				}
				canvas.drawText("生息地",density(170,den), density(20+125,den), paint);
				// The habitat comes from the monsterEncount row whose index equals the monster id;
				// that row's place name is shown.
				canvas.drawText("　" + placeData[monsterEncount[monsterData[DataDrawNum].id].placeId].name,
						density(160,den), density(20+141,den), paint);
				canvas.drawText("所持アイテム",density(170,den), density(20+157,den), paint);
				for(int i = 0; i < 3; i++){
					if(zukanMonster[DataDrawNum][MONSTER_ITEM1 + i] == this.ON){
						//あるなら
						if(monsterDrop[DataDrawNum * 3 + i].kakuritu != -1.0 ){
							if(monsterDrop[DataDrawNum * 3 + i].categor == CATEGOR_ITEM){
								canvas.drawText("　" + itemData[monsterDrop[DataDrawNum * 3 + i].itemId].name,
										density(160,den), density(20 + 45 + (i + 8) * 16,den), paint);
							}else if(monsterDrop[DataDrawNum * 3 + i].categor == CATEGOR_WEPON){
								canvas.drawText("　" + weponData[monsterDrop[DataDrawNum * 3 + i].itemId].name,
										density(160,den), density(20 + 45 + (i + 8) * 16,den), paint);
							}else if(monsterDrop[DataDrawNum * 3 + i].categor == CATEGOR_ARMOR){
								canvas.drawText("　" + armorData[monsterDrop[DataDrawNum * 3 + i].itemId].name,
										density(160,den), density(20 + 45 + (i + 8) * 16,den), paint);
							}
						}
					}else{
						//ないなら
						if(monsterDrop[DataDrawNum * 3 + i].kakuritu != -1.0 ){
							canvas.drawText("　" + "？？？？" ,
									density(160,den), density(20 + 45 + (i + 8) * 16,den), paint);
						}
					}
				}	
			}
		}
	}
	

	/**
	 * Draws the status tab under the view lock. The parameter page shows stats and equipment, plus
	 * the equipment list and confirm dialog when open; the other page lists abilities.
	 */
	private void drawStateChack(Canvas canvas) {
		int imgWeight;
		float den = Tansaku.metrics.density;
		
		synchronized (this) {
			switch (this.statePage) {
			case STATE_PARAM://基本ステータス表示
				int width = Tansaku.metrics.widthPixels;
				int height = Tansaku.metrics.heightPixels;
				imgWeight = grpSelectButton.getWidth();
				int chWin = grpChangeWindow.getWidth();
				int closeW = grpCloseButtom.getWidth();
				int chWin_height = grpKakuninWindow.getHeight();
			
			//ステータスウィンドウ
				paint.setARGB(0x6e, 0x00, 0xd4, 0xff);
				paint.setStyle(Paint.Style.FILL);
				canvas.drawRect(density(0+15,den),density(0+20+34,den), density(260+15,den), density(20+250+34,den), paint);
			
				// Scaling by -1, -1 about a point is a half turn around that point, so the cursor
				// image is drawn turned for the opposite arrow; the second scale restores the
				// canvas.
				canvas.scale(-1, -1, density(311-15,den), density(251-20,den));
				
				canvas.drawBitmap(grpCursol,	
						density(300-15,den), density(240-20,den), null);
				
				canvas.scale(-1, -1, density(311-15,den), density(251-20,den));
				
				paint.setTextSize(densitySize(14f,den));
				paint.setColor(Color.WHITE);

				canvas.drawText("名前：" + playerData[0].name, density(0+15+10,den), density(20+34+20,den), paint);
				canvas.drawText("性別：" + this.sexName[playerData[0].sex], density(0+15+10,den), density(0+20+34+37,den), paint);
				canvas.drawText("ＨＰ："  + playerData[0].hp + "／" + playerData[0].maxHp , density(0+15+10,den), density(0+20+34+54,den), paint);
				// Base stats and card bonuses are shown separately, each rounded to one decimal.
				canvas.drawText("筋力：" + stateBigDecimal(playerData[0].str) + "+" + stateBigDecimal(playerData[0].cStr)
								, density(0+15+10,den), density(0+20+34+71,den), paint);
				canvas.drawText("攻撃：" + stateBigDecimal(playerData[0].atk), density(0+15+10,den), density(0+20+34+88,den), paint);
				canvas.drawText("体力：" + stateBigDecimal(playerData[0].vit) + "+" + stateBigDecimal(playerData[0].cVit)
								, density(0+15+10,den), density(0+20+34+105,den), paint);
				canvas.drawText("装甲：" + stateBigDecimal(playerData[0].def) , density(0+15+10,den), density(0+20+34+122,den), paint);
				canvas.drawText("敏捷：" + stateBigDecimal(playerData[0].agi) + "+" + stateBigDecimal(playerData[0].cAgi)
								, density(0+15+10,den), density(0+20+34+139,den), paint);
				canvas.drawText("運気：" + stateBigDecimal(playerData[0].luk) + "+" + stateBigDecimal(playerData[0].cLuk), density(0+15+10,den), density(0+20+34+156,den), paint);
				canvas.drawText("所持金："  + playerData[0].money + " C" , density(0+15+10,den), density(0+20+34+173,den), paint);
				canvas.drawText("装備中の武器："  + weponData[playerData[0].eWepon].name , density(0+15+10,den), density(0+20+34+190,den), paint);
				canvas.drawText("装備中の防具："  + armorData[playerData[0].eArmor].name , density(0+15+10,den), density(0+20+34+207,den), paint);
				canvas.drawText("カバンの種類："  + bagData[playerData[0].eBag].name , density(0+15+10,den), density(0+20+34+224,den), paint);
				canvas.drawText("カバンの容量："  + bagData[playerData[0].eBag].capacity , density(0+15+10,den), density(0+20+34+241,den), paint);
				

				
			//ボタン
				canvas.drawBitmap(grpChangeButtom,
					density(18+15,den), density(263+20+34,den), null);
				
				canvas.drawBitmap(grpChangeButtom,
					density(155+15,den), density(263+20+34 ,den), null);

				paint.setColor(Color.WHITE);
				paint.setTextSize(densitySize(14f,den));
				String str0 = "武器変更";
				canvas.drawText(str0, density(50-str0.length()*14/2 + (18+15),den),density(20+34+285,den), paint);
				str0 = "防具変更";
				canvas.drawText(str0, density(50-str0.length()*14/2 + 155+15,den),density(20+34+285,den), paint);
			
			
			if (this.eChangeFlg != this.OFF) {
				//選択ウィンドウ
				
				canvas.drawBitmap(grpChangeWindow, 
						width / 2 - chWin / 2,density(50,den), null);
							
				// chara_su counts drawn rows and sets each name's y, 25 units apart, in step with
				// the button index.
				int chara_su=0;
				//アイテムリスト
				for (int i = 0; i < 10; i++) {
					if (this.changePage + i < 26) {
						//ボタン
						canvas.drawBitmap(grpSelectButton,
								width / 2 - imgWeight / 2, density(80+25*i,den), null);
						//文章
						paint.setColor(Color.WHITE);
						if (this.eChangeFlg == CHANGE_WEPON) {
							canvas.drawText("武器一覧", 
									width / 2 - density(14*2,den), density(50+23,den), paint);
							// E marks the equipped row; unowned rows show ？？？？.
							if(pWepon.get(this.changePage+i) != -1){
								if(this.changePage + i == playerData[0].eWepon){
									canvas.drawText("E " + weponData[this.changePage+i].name, 
											width / 2 - imgWeight / 2 + density(5,den),density(20+78+25*chara_su,den), paint);
								}else{
									canvas.drawText("  " + weponData[this.changePage+i].name, 
											width / 2 - imgWeight / 2 + density(5,den),density(20+78+25*chara_su,den), paint);
								}
							}else{
								canvas.drawText("？？？？", 
										width / 2 - imgWeight / 2 + density(5,den),density(20+78+25*chara_su,den), paint);
							}
						chara_su++;
						}else if (this.eChangeFlg == CHANGE_ARMOR) {
							canvas.drawText("防具一覧", 
									width / 2 - density(14*2,den), density(50+23,den), paint);
							if(pArmor.get(this.changePage+i) != -1){
								if(this.changePage + i == playerData[0].eArmor){
									canvas.drawText("E " + armorData[this.changePage+i].name, 
											width / 2 - imgWeight / 2 + density(5,den),density(20+78+25*chara_su,den), paint);
								}else{
									canvas.drawText("  " + armorData[this.changePage+i].name, 
											width / 2 - imgWeight / 2 + density(5,den),density(20+78+25*chara_su,den), paint);
								}
							}else{
								canvas.drawText("？？？？", 
										width / 2 - imgWeight / 2 + density(5,den),density(20+78+25*chara_su,den), paint);
							}
						chara_su++;
						}
					}
				}
				canvas.drawBitmap(grpCloseButtom,
						width / 2 - closeW / 2, density(325+20,den), null);
					
					canvas.drawText("閉じる", 
							width / 2 - density(21,den),density(20+343,den), paint);
					
					//左カーソル
					if(this.changePage > 0){
				
						canvas.drawBitmap(grpCursol,	
								width / 2 - imgWeight / 2 - density(25,den),
								density(200,den), null);
				
					}
					
					//右カーソル（反転して描画）
					if(this.changePage < 20){
						canvas.scale(-1, -1, width / 2 - imgWeight / 2 + density(151,den), density(20+191,den));
						
						canvas.drawBitmap(grpCursol,	
								width / 2 - imgWeight / 2 + density(140,den),
								density(200,den), null);
						
						canvas.scale(-1, -1, width / 2 - imgWeight / 2 + density(151,den), density(20+191,den));
					}
				
				}
			
			if(this.changeCheckWindow == this.ON){
				//画像
				
				canvas.drawBitmap(grpKakuninWindow,
						width / 2 - chWin/2, height / 2 - chWin_height / 2-density(20,den), null);
				//文字
				paint.setColor(Color.WHITE);
				if(eChangeFlg == CHANGE_WEPON){
					String str = weponData[this.goodsNum].name;
					canvas.drawText(str,
							width / 2 - density(str.length()*14/2,den),height / 2 - chWin_height / 2, paint);
							canvas.drawText("攻撃力：" + weponData[this.goodsNum].power,
									density(160-92,den),density(20+160,den), paint);
							if(weponData[this.goodsNum].str != 0){
							canvas.drawText("筋力付与：" + weponData[this.goodsNum].str,
									density(160-92,den),density(20+160+20,den), paint);
							}
							if(weponData[this.goodsNum].vit != 0){
								canvas.drawText("体力付与：" + weponData[this.goodsNum].vit,
										density(160+3,den),density(20+160+20,den), paint);
							}
							if(weponData[this.goodsNum].agi != 0){
							canvas.drawText("敏捷付与：" + weponData[this.goodsNum].agi,
									density(160-92,den),density(20+160+20*2,den), paint);
							}
							if(weponData[this.goodsNum].luk != 0){
								canvas.drawText("運気付与：" + weponData[this.goodsNum].luk,
										density(160+3,den),density(20+160+40,den), paint);
							}
							if(weponData[this.goodsNum].tokusyuId != 0){
								canvas.drawText("特殊効果",
										density(160-92,den),density(20+220,den), paint);
								canvas.drawText(tokusyuData[weponData[this.goodsNum].tokusyuId].kouka,
										density(160-92,den),density(20+240,den), paint);
							}
					// For the worn item only close is drawn; otherwise equip sits above close, at
					// the positions touchState tests.
					if(this.goodsNum == playerData[0].eWepon){
						canvas.drawBitmap(grpCloseButtom,
								width / 2 - closeW / 2, height / 2 + chWin_height/2-density(40,den)-density(20,den), null);
						canvas.drawText("閉じる",
								width / 2 - density(21,den), height / 2 + chWin_height/2-density(58,den)+density(16,den), paint);
					}else{
						canvas.drawBitmap(grpCloseButtom,
								width / 2 - closeW / 2, height / 2 + chWin_height/2-density(70,den)-density(20,den), null);
						canvas.drawText("装備する",
							width / 2 - density(28,den), height / 2 + chWin_height/2-density(88,den)+density(16,den), paint);
										
						canvas.drawBitmap(grpCloseButtom,
								width / 2 - closeW / 2, height / 2 + chWin_height/2-density(40,den)-density(20,den), null);
						canvas.drawText("閉じる",
								width / 2 - density(21,den), height / 2 + chWin_height/2-density(58-density(10,den),den), paint);
					}
				}else if(eChangeFlg == CHANGE_ARMOR){
					String str = armorData[this.goodsNum].name;
					canvas.drawText(str,
							width / 2 - density(str.length()*14/2,den), height / 2 - chWin_height/2, paint);
							canvas.drawText("防御力：" + armorData[this.goodsNum].guard,
									density(160-92,den),density(20+160,den), paint);
							if(armorData[this.goodsNum].str != 0){
							canvas.drawText("筋力付与：" + armorData[this.goodsNum].str,
									density(160-92,den),density(20+160+20,den), paint);
							}
							if(armorData[this.goodsNum].vit != 0){
								canvas.drawText("体力付与：" + armorData[this.goodsNum].vit,
										density(160+3,den),density(20+160+20,den), paint);
							}
							if(armorData[this.goodsNum].agi != 0){
							canvas.drawText("敏捷付与：" + armorData[this.goodsNum].agi,
									density(160-92,den),density(20+160+20*2,den), paint);
							}
							if(armorData[this.goodsNum].luk != 0){
								canvas.drawText("運気付与：" + armorData[this.goodsNum].luk,
										density(160+3,den),density(20+160+40,den), paint);
							}
							if(armorData[this.goodsNum].tokusyuId != 0){
								canvas.drawText("特殊効果",
										density(160-92,den),density(20+220,den), paint);
								canvas.drawText(tokusyuData[armorData[this.goodsNum].tokusyuId].kouka,
										density(160-92,den),density(20+240,den), paint);
							}
					if(this.goodsNum == playerData[0].eArmor){
						canvas.drawBitmap(grpCloseButtom,
								width / 2 - closeW / 2, height / 2 + chWin_height/2-density(40,den)-density(20,den), null);
						canvas.drawText("閉じる",
								width / 2 - density(21,den), height / 2 + chWin_height/2-density(58,den)+density(16,den), paint);
					}else{
						canvas.drawBitmap(grpCloseButtom,
								width / 2 - closeW / 2, height / 2 + chWin_height/2-density(70,den)-density(20,den), null);
						canvas.drawText("装備する",
							width / 2 - density(28,den), height / 2 + chWin_height/2-density(88,den)+density(16,den), paint);
										
						canvas.drawBitmap(grpCloseButtom,
								width / 2 - closeW / 2, height / 2 + chWin_height/2-density(40,den)-density(20,den), null);
						canvas.drawText("閉じる",
								width / 2 - density(21,den), height / 2 + chWin_height/2-density(58-density(10,den),den), paint);
					}
				}
						
			}
			
			
				
			break;
			
			case STATE_TOKUSYU://特殊効果表示
				paint.setARGB(110, 255, 84, 0);
				paint.setStyle(Paint.Style.FILL);
				canvas.drawRect(density(0+15,den),density(0+20+34,den), density(290+15,den), density(160+20+34,den), paint);
			
				canvas.drawBitmap(grpCursol,	
						density(-15+24,den), density(240-20,den), null);
				paint.setTextSize(densitySize(14f,den));
				paint.setColor(Color.WHITE);
				String str1 = "付与されている特殊効果";
				canvas.drawText(str1, density(0+15+145-str1.length()*14/2,den),density(20+56,den), paint);
				
				paint.setTextSize(densitySize(12f,den));
				int k=0;
				for (int i = 0; i < 2; i++) {
					for (int j = 0; j < 8; j++) {
						// Abilities fill two columns of 8 for ids 0 to 14. Each held ability sits
						// at its own slot, with gaps left for absent ones.
						if(k < 15 && pTokusyu.get(k) != -1){
							canvas.drawText(tokusyuData[k].kouka,
									density(0+15+10+i*140,den),density(20+78+j*17,den), paint);
						}
						k++;
					}
				}
				
			break;
			}
		}
	}

    /**
     * Draws the background, the header and a red frame on the selected tab, then delegates to the
     * page for state_sec. The exit tab draws nothing more while its fade runs.
     */
    private void drawState(Canvas canvas) {
        float den = Tansaku.metrics.density;

        canvas.drawBitmap(bgImage[0], 0, 0, null);           // 背景
        canvas.drawBitmap(grpHeadButtom, 0, 0, null);        // 上部ボタン

        for(int i=0;i<5;i++) {
            if(state_sec == i) {    // カーソル
                paint.setARGB(255, 255, 0, 0);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(density(4, den));
                canvas.drawRect(density(64*i,den), density(21,den), density(64*i+64,den), density(51,den), paint);
                paint.setStrokeWidth(1);
                paint.setStyle(Paint.Style.FILL);
                break;
            }
        }

        switch (state_sec) {
            case SSEC_STATE: {   // ステータス
                drawStateChack(canvas);
                break;
            }
            case SSEC_MAZUKAN: {   // 魔物図鑑
                drawMamonoZukan(canvas);
                break;
            }
            case SSEC_IZUKAN: {   // アイテム図鑑
                drawItemZukan(canvas);
                break;
            }
            case SSEC_CARD: {   // カード図鑑
                drawCardZukan(canvas);
                break;
            }
        }
    }

    /**
     * Draws the shop under the view lock: header tabs and money, then the section's content. The
     * red cross over a buy button repeats the purchase test in onTouchEvent, so whenever the cross
     * shows, the button does nothing.
     */
    private void drawBugu(Canvas canvas, int c_width, int c_height) {
        float den = Tansaku.metrics.density;
        synchronized(this) {
            int grp_size = grpBuguHead.getWidth();
            int grp_size2 = grpChangeWindow.getWidth();
            int grp_size8 = grpSyosaiWindow.getWidth();
            int grp_size10 = grpKakuninWindow.getHeight();
            int grp_size11 = grpBuyButton.getWidth();

            paint.setTextSize(densitySize(14,den));
            paint.setColor(Color.WHITE);

            canvas.drawBitmap(bgImage[0], 0, 0, null);       // 背景
            canvas.drawBitmap(grpMesWin, density(7,den),density(325,den), null);    // メッセージウィンドウ
            for(int i=0;i<5;i++) {                           // 上部メニュー
                String str = buguCategor[i];
                canvas.drawBitmap(grpBuguHead, density(64*i,den), 0, null);
                canvas.drawText(buguCategor[i], density(64*i,den)+grp_size/2-density(str.length()*14/2,den), density(20,den), paint);
            }
            canvas.drawBitmap(grpSelectButton, 0,density(30,den), null);
            canvas.drawText("所持金："+playerData[0].money+" C", density(7,den), density(48,den), paint);

            String s;
            switch (bugu_sec) {
                case BSEC_TAIKI: {   // メッセージ表示用
                    canvas.drawText("いらっしゃい！いい品揃ってるよ！",density(25,den), density(350,den), paint);
                    break;
                }
                case BSEC_BUKI: {   // 武器
                    canvas.drawText("魔物と戦うにはいい武器が必要だよな",density(25,den), density(350,den), paint);
                    canvas.drawBitmap(grpSyosaiWindow, c_width/2-grp_size8/2, density(50,den), null);
                    paint.setColor(Color.WHITE);

                    for (int i = 0; i < 10; i++) {
                        // 最大を超えたら無視
                        if (shopPage + i >= 25) {
                            break;
                        }
                        // データが無ければ終了
                        if (shopDrawNum[shopPage+i] == 0) {
                            // A zero entry ends the list, as in the touch handler.
                            break;
                        }
                        canvas.drawText(weponData[shopDrawNum[shopPage+i]].name, density(77,den), density(78 + i * 25,den), paint);
                        canvas.drawText("" + weponData[shopDrawNum[shopPage+i]].price, density(211,den), density(78 + i * 25,den), paint);
                    }
                    if(shopPage>0) {    // 戻る
                        canvas.drawBitmap(grpCursol, density(48,den), density(170,den), null);
                    }
                    if(shopPage<10) {   // 進む
                        // The forward arrow is the back-arrow image given a half turn about its
                        // centre; the canvas is then restored.
                        canvas.scale(-1,-1,density(263,den),density(181,den));
                        canvas.drawBitmap(grpCursol, density(252,den), density(170,den), null);
                        canvas.scale(-1,-1,density(263,den),density(181,den));
                    }
                    if(goodsWindow == ON) {
                        canvas.drawBitmap(grpKakuninWindow, c_width/2-grp_size2/2,
                                c_height/2-grp_size10/2-density(20,den), null); // 確認
                        paint.setColor(Color.WHITE);
                        s = weponData[goodsNum].name;
                        canvas.drawText(s, c_width/2-density(s.length()*14/2,den),
                                c_height/2-grp_size10/2, paint);
                        canvas.drawText("攻撃力："+weponData[goodsNum].power,
                                density(68,den), density(180,den), paint);
                        canvas.drawText("値段："+weponData[goodsNum].price,
                                density(68,den), density(200,den), paint);
                        if(weponData[goodsNum].str != 0) {
                            canvas.drawText("筋力付与："+weponData[goodsNum].str,
                                    density(68,den), density(220,den), paint);
                        }
                        if(weponData[goodsNum].vit != 0) {
                            canvas.drawText("体力付与："+weponData[goodsNum].vit,
                                    density(163,den), density(220,den), paint);
                        }
                        if(weponData[goodsNum].agi != 0) {
                            canvas.drawText("敏捷付与："+weponData[goodsNum].agi,
                                    density(68,den), density(240,den), paint);
                        }
                        if(weponData[goodsNum].luk != 0) {
                            canvas.drawText("運気付与："+weponData[goodsNum].luk,
                                    density(163,den), density(240,den), paint);
                        }
                        if(weponData[goodsNum].tokusyuId != 0) {
                            canvas.drawText("特殊効果",density(68,den), density(260,den), paint);
                            canvas.drawText(tokusyuData[weponData[goodsNum].tokusyuId].kouka,
                                    density(68,den), density(280,den), paint);
                        }

                        paint.setTextSize(densitySize(17,den));
                        canvas.drawBitmap(grpBuyButton, density(77,den),density(286,den), null);
                        s = selectStr[SELECT_STR_BUY];
                        canvas.drawText(s, density(77,den)+grp_size11/2-density(s.length()*17/2,den), density(316,den), paint);
                        canvas.drawBitmap(grpBuyButton, density(167,den),density(286,den), null);
                        s = selectStr[SELECT_STR_YAMERU];
                        canvas.drawText(s, density(167,den)+grp_size11/2-density(s.length()*17/2,den), density(316,den), paint);
                        // 買えない場合はペケをつける
                        if ((playerData[0].money < weponData[goodsNum].price)
                                ||(pWepon.get(weponData[goodsNum].id) != -1)) {
                            paint.setColor(Color.RED);
                            paint.setStrokeWidth(density(3, den));
                            canvas.drawLine(density(77, den), density(286, den), density(157, den), density(331, den), paint);
                            canvas.drawLine(density(157, den), density(286, den), density(77, den), density(331, den), paint);
                            paint.setStrokeWidth(1);
                        }
                    }
                    break;
                }
                case BSEC_BOGU: {   // 防具
                    canvas.drawText("身を守るにはいい防具をつけなくっちゃあな", density(25,den), density(350,den), paint);
                    canvas.drawBitmap(grpSyosaiWindow, c_width / 2 - grp_size8 / 2, density(50,den), null);
                    paint.setColor(Color.WHITE);

                    for (int i = 0; i < 10; i++) {
                        // 最大を超えたら無視
                        if (shopPage + i >= 25) {
                            break;
                        }
                        // データが無ければ終了
                        if (shopDrawNum[shopPage+i] == 0) {
                            break;
                        }
                        canvas.drawText(armorData[shopDrawNum[shopPage+i]].name, density(77,den), density(78 + i * 25,den), paint);
                        canvas.drawText("" + armorData[shopDrawNum[shopPage+i]].price, density(211,den), density(78 + i * 25,den), paint);
                    }
                    if(shopPage>0) {    // 戻る
                        canvas.drawBitmap(grpCursol, density(48,den), density(170,den), null);
                    }
                    if(shopPage<10) {   // 進む
                        canvas.scale(-1,-1,density(263,den),density(181,den));
                        canvas.drawBitmap(grpCursol, density(252,den), density(170,den), null);
                        canvas.scale(-1,-1,density(263,den),density(181,den));
                    }

                    if (goodsWindow == ON) {
                        canvas.drawBitmap(grpKakuninWindow, c_width / 2 - grp_size2 / 2,
                                c_height / 2 - grp_size10 / 2 - density(20,den), null); // 確認
                        paint.setColor(Color.WHITE);
                        s = armorData[goodsNum].name;
                        canvas.drawText(s, c_width / 2 - density(s.length()*14/2,den),
                                c_height / 2 - grp_size10 / 2, paint);
                        canvas.drawText("装甲：" + armorData[goodsNum].guard,
                                density(68,den), density(180,den), paint);
                        canvas.drawText("値段：" + armorData[goodsNum].price,
                                density(68,den), density(200,den), paint);
                        if (armorData[goodsNum].str != 0) {
                            canvas.drawText("筋力付与：" + armorData[goodsNum].str,
                                    density(68,den), density(220,den), paint);
                        }
                        if (armorData[goodsNum].vit != 0) {
                            canvas.drawText("体力付与：" + armorData[goodsNum].vit,
                                    density(163,den), density(220,den), paint);
                        }
                        if (armorData[goodsNum].agi != 0) {
                            canvas.drawText("敏捷付与：" + armorData[goodsNum].agi,
                                    density(68,den), density(240,den), paint);
                        }
                        if (armorData[goodsNum].luk != 0) {
                            canvas.drawText("運気付与：" + armorData[goodsNum].luk,
                                    density(163,den), density(240,den), paint);
                        }
                        if(armorData[goodsNum].tokusyuId != 0) {
                            canvas.drawText("特殊効果",density(68,den), density(260,den), paint);
                            canvas.drawText(tokusyuData[armorData[goodsNum].tokusyuId].kouka,
                                    density(68,den), density(280,den), paint);
                        }
                        paint.setTextSize(densitySize(17,den));
                        canvas.drawBitmap(grpBuyButton, density(77,den),density(286,den), null);
                        s = selectStr[SELECT_STR_BUY];
                        canvas.drawText(s, density(77,den)+grp_size11/2-density(s.length()*17/2,den), density(316,den), paint);
                        canvas.drawBitmap(grpBuyButton, density(167,den),density(286,den), null);
                        s = selectStr[SELECT_STR_YAMERU];
                        canvas.drawText(s, density(167,den)+grp_size11/2-density(s.length()*17/2,den), density(316,den), paint);
                        // 買えない場合はペケをつける
                        if ((playerData[0].money < armorData[goodsNum].price)
                                ||(pArmor.get(armorData[goodsNum].id) != -1)) {
                            paint.setColor(Color.RED);
                            paint.setStrokeWidth(density(3, den));
                            canvas.drawLine(density(77, den), density(286, den), density(157, den), density(331, den), paint);
                            canvas.drawLine(density(157, den), density(286, den), density(77, den), density(331, den), paint);
                            paint.setStrokeWidth(1);
                        }
                    }
                    break;
                }
                case BSEC_KABAN: {   // カバン
                    // eBag + 1 is read only below BAG_MAX_SIZE, which keeps the index inside
                    // bagData.
                    if(playerData[0].eBag == BAG_MAX_SIZE) {
                        canvas.drawText("そのカバンより大きくはできないよ",density(25,den), density(350,den), paint);
                    } else {
                        canvas.drawBitmap(grpKakuninWindow, c_width / 2 - grp_size2 / 2, density(77,den), null);    // 確認
                        canvas.drawText("カバンが小さいと折角のお宝も持てないぜ",density(25,den), density(350,den), paint);
                        canvas.drawText("カバンを大きくするかい？",density(25,den), density(370,den), paint);
                        // 現在のカバン
                        s = "現在";
                        canvas.drawText(s, c_width/2-density(s.length()*14/2,den), density(101,den), paint);
                        canvas.drawText(bagData[playerData[0].eBag].name,density(72,den), density(117,den), paint);
                        canvas.drawText("容量："+bagData[playerData[0].eBag].capacity,
                                density(72,den), density(133,den), paint);
                        // 交換後のカバン
                        s = "次";
                        canvas.drawText(s, c_width/2-density(s.length()*14/2,den), density(153,den), paint);
                        canvas.drawText(bagData[playerData[0].eBag + 1].name,density(72,den), density(169,den), paint);
                        canvas.drawText("容量："+bagData[playerData[0].eBag+1].capacity, density(72,den), density(185,den), paint);
                        canvas.drawText("費用："+bagData[playerData[0].eBag+1].price, density(72,den), density(201,den), paint);

                        paint.setTextSize(densitySize(17,den));
                        canvas.drawBitmap(grpBuyButton, density(77,den),density(226,den), null);
                        s = selectStr[SELECT_STR_YES];
                        canvas.drawText(s, density(77,den)+grp_size11/2-density(s.length()*17/2,den), density(256,den), paint);
                        canvas.drawBitmap(grpBuyButton, density(167,den),density(226,den), null);
                        s = selectStr[SELECT_STR_YAMERU];
                        canvas.drawText(s, density(167,den)+grp_size11/2-density(s.length()*17/2,den), density(256,den), paint);
                        // 買えない場合はペケをつける
                        if (playerData[0].money < bagData[playerData[0].eBag + 1].price) {
                            paint.setColor(Color.RED);
                            paint.setStrokeWidth(density(3, den));
                            canvas.drawLine(density(77, den), density(226, den), density(157, den), density(271, den), paint);
                            canvas.drawLine(density(157, den), density(226, den), density(77, den), density(271, den), paint);
                            paint.setStrokeWidth(1);
                        }
                    }
                    break;
                }
                case BSEC_CARD: {   // カード
                    if(cardBuyFlg == OFF) {
                        canvas.drawText("持ってるだけで力がわき出るカードだよ",density(25,den), density(350,den), paint);
                        canvas.drawText("1回500Cだけど、引いてみるかい？",density(25,den), density(370,den), paint);

                        paint.setTextSize(densitySize(17,den));
                        canvas.drawBitmap(grpBuyButton, density(77,den),density(277,den), null);
                        s = selectStr[SELECT_STR_YES];
                        canvas.drawText(s, density(77,den)+grp_size11/2-density(s.length()*17/2,den), density(307,den), paint);
                        canvas.drawBitmap(grpBuyButton, density(167,den),density(277,den), null);
                        s = selectStr[SELECT_STR_YAMERU];
                        canvas.drawText(s, density(167,den)+grp_size11/2-density(s.length()*17/2,den), density(307,den), paint);
                        // 買えない場合はペケをつける
                        if (playerData[0].money < 500) {
                            paint.setColor(Color.RED);
                            paint.setStrokeWidth(density(3, den));
                            canvas.drawLine(density(77, den), density(277, den), density(157, den), density(322, den), paint);
                            canvas.drawLine(density(157, den), density(277, den), density(77, den), density(322, den), paint);
                            paint.setStrokeWidth(1);
                        }
                        // Leaves the switch; the result view below is drawn only when cardBuyFlg
                        // is ON or ERR.
                        break;
                    }

                    // cardImage[0] was decoded when the card was drawn.
                    int grp_size3 = cardImage[0].getWidth();
                    int grp_size4 = cardImage[0].getHeight();
                    int grp_size9 = grpCloseButtom.getWidth();
                    int grp_size12 = grpCardWaku.getWidth();
                    if(cardBuyFlg == ON) {
                        canvas.drawText("「"+cardData[getCardNum].name+"」のカードが出たよ。", density(25,den), density(350,den), paint);
                    } else if(cardBuyFlg == ERR) {
                        canvas.drawText("「"+cardData[getCardNum].name+"」のカードが出たよ。", density(25,den), density(350,den), paint);
                        canvas.drawText("でも、こいつは既に持ってるみたいだね。", density(25,den), density(370,den), paint);
                    }

                    canvas.drawBitmap(grpSyosaiWindow, c_width/2-grp_size8/2, density(45,den), null);
                    canvas.drawBitmap(grpCardWaku, c_width/2-grp_size12/2, density(55,den), null);
                    canvas.drawBitmap(cardImage[0], c_width/2-grp_size8/2+grp_size8/2-grp_size3/2,
                            density(142,den)-grp_size4/2, null);
                    s = "No"+cardData[getCardNum].id+"　"+cardData[getCardNum].name;
                    canvas.drawText(s, c_width/2-density(s.length()*14/2,den), density(253,den), paint);
                    if(cardData[getCardNum].str != 0) {
                        canvas.drawText("筋力＋："+cardData[getCardNum].str,
                                density(52,den),density(268,den), paint);
                    }
                    if(cardData[getCardNum].vit != 0) {
                        canvas.drawText("体力＋："+cardData[getCardNum].vit,
                                density(168,den),density(268,den), paint);
                    }
                    if(cardData[getCardNum].agi != 0) {
                        canvas.drawText("敏捷＋："+cardData[getCardNum].agi,
                                density(52,den),density(283,den), paint);
                    }
                    if(cardData[getCardNum].luk != 0) {
                        canvas.drawText("運気＋："+cardData[getCardNum].luk,
                                density(168,den),density(283,den), paint);
                    }

                    canvas.drawBitmap(grpCloseButtom, c_width/2-grp_size9/2, density(286,den), null);
                    canvas.drawText("閉じる", c_width/2-density(21,den), density(304,den), paint);
                    break;
                }
            }
        }
    }

  	
	

	/**
	 * Synchronized on the view. Draws the exploration background and header, then either the live
	 * log with elapsed and remaining time, or the result screen with its log or item page chosen
	 * by kekkaPage.
	 */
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
	 	case TAN_SEC_MAIN:
	 		switch(this.tan_mein_sec){
	 		case TAN_MAIN:
	 
	 			drawLog(canvas);
	 			
	 			paint.setColor(Color.WHITE);
	 			
	 			//====================経過時間表示関係========================//
	 			//経過時間の文字列を表示
	 			String strH = String.valueOf(this.tansakuTime_H % 60);
	 			// Elapsed time comes from the three counters modulo 60; 3725 seconds gives 62
	 			// minutes and 1 hour, shown as 01:02:05.
	 			String strM = String.valueOf(this.tansakuTime_M % 60);
	 			String strS = String.valueOf(this.tansakuTime_S % 60);
	 			
	 			// Remaining time is built from the fixed length in timeSecond, indexed by nowTime.
	 			// It is that length less the seconds explored, split into hours, minutes and seconds.
	 			int rest = this.timeSecond[playerData[0].nowTime] - this.tansakuTime_S;
	 			if(rest < 0){rest = 0;}
	 			// For example, 1800 − 125 = 1675 seconds gives 0 h, 27 min, 55 s.
	 			int restH = rest / 3600;
	 			int restM = rest / 60 % 60;
	 			int restS = rest % 60;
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
	 	case TAN_SEC_END:
			paint.setColor(Color.WHITE);	
			paint.setTextSize(densitySize(13,den));
			
			
 			//経過時間の文字列を表示
 			String strHa = String.valueOf(this.tansakuTime_H % 60);
 			String strMa = String.valueOf(this.tansakuTime_M % 60);
 			String strSa = String.valueOf(this.tansakuTime_S % 60);
 			
 			// The result screen always shows zero remaining time.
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
 			


 				
			if(this.kekkaPage == OFF){	//アイテムページ未表示
				paint.setARGB(160, 90, 90, 90);
				paint.setStyle(Paint.Style.FILL);	//塗りつぶし
				canvas.drawRect(density(30,den), density(62,den),
								density(290,den), density(380,den),
						paint);
				
				
				// With 20 lines or fewer, logScrol is 0 and row i is line i. With more, row i
				// shows line logScrol + i for i over the newest 20, so logScrol from actionSraid
				// shifts the window older. The number before each line is that line's index.
				if(logTable.size()<= 20){
					for(int i=0; i<20; i++){
						if(logTable.size()>i){
							
							//文字縁取り
		 					paint.setColor(Color.BLACK); 
		 					paint.setTextSize(densitySize(13,den));
		 					paint.setStrokeWidth(density(3,den));
		 					canvas.drawText((this.logScrol + i) + "：" + logTable.get(i)  ,    //文字列
		    	            				density(39,den),       //X座標
		    	                       		density(i*15 + 83,den),    //Y座標
		    	                       		paint);   
		 					
		    	            
		 					//ログの色
				            if(logColorTable.get(this.logScrol + i) == COLOR_WHITE){
				            	paint.setColor(Color.WHITE);
				    	    	  
				            }else if(logColorTable.get(this.logScrol + i) == COLOR_RED){
				    	    	paint.setColor(Color.RED);
				            }else if(logColorTable.get(this.logScrol + i) == COLOR_YELLOW){
				    	    	paint.setColor(Color.YELLOW);
				            }else if(logColorTable.get(this.logScrol + i) == COLOR_BLUE){
				            	paint.setColor(Color.BLUE);
				            }else if(logColorTable.get(this.logScrol + i) == COLOR_GREEN){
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
					int eki = 0;
					for(int i=(logTable.size() - 20); i<logTable.size(); i++){
						if(logTable.size()>i){
							if(!logTable.isEmpty()){
							//文字縁取り
		 					paint.setColor(Color.BLACK); 
		 					paint.setTextSize(densitySize(13,den));
		 					paint.setStrokeWidth(density(3,den));
		 					canvas.drawText((this.logScrol + i) + "：" + logTable.get(this.logScrol + i)  ,    //文字列
		    	            				density(39,den),       //X座標
		    	                       		density(eki*15 + 83,den),    //Y座標
		    	                       		paint);  
		 					//ログの色
				            if(logColorTable.get(this.logScrol + i) == COLOR_WHITE){
				            	paint.setColor(Color.WHITE);
				    	    	  
				            }else if(logColorTable.get(this.logScrol + i) == COLOR_RED){
				    	    	paint.setColor(Color.RED);
				            }else if(logColorTable.get(this.logScrol + i) == COLOR_YELLOW){
				    	    	paint.setColor(Color.YELLOW);
				            }else if(logColorTable.get(this.logScrol + i) == COLOR_BLUE){
				            	paint.setColor(Color.BLUE);
				            }else if(logColorTable.get(this.logScrol + i) == COLOR_GREEN){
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
				
				
				
				
				
				
				// The buttons are placed where touchEventTansakuEnd tests them.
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
 
	 			// The total is shifted left 3.5 units per digit before truncation; 4 digits give
	 			// 14.
	 			String moukeStr = String.valueOf(mouke);
	 			canvas.drawText(moukeStr + " C" ,    //文字列
			 		density(245 - moukeStr.length() * 14 /2/2,den),                //X座標
			 		density(372,den),                 //Y座標
			 		paint);   

	 			// The item list uses the same window scheme with itemScrol.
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
 

	 			// Weapons and armour are not scrolled; up to 20 of each are listed.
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
	   * Covers a 320 × 480-unit area in black at fadeAlpha while a fade runs.
	   */
	  private void drawFadeOut(Canvas canvas) {
		  final float den = Tansaku.metrics.density;		
		  synchronized(this){


			  
			  if(this.fadeFlg == ON || this.fadeFlg == 2){
				  //フェード用の黒い幕
				 paint.setARGB(this.fadeAlpha, 0, 0, 0);
				 paint.setStyle(Paint.Style.FILL);	//塗りつぶし
				 canvas.drawRect(0, 0, density(320,den), density(480,den), paint);
				  
			  }
		}
	  }
	  
	  /**
	   * Raises alpha by 30 per pass. Past 255 it holds at 255 and sets fadeFlg to 2, the signal
	   * runMain's transitions wait for; from 0 this happens on the 9th pass, at 270.
	   */
	  private synchronized void procesFadeOut(){
		  
		  if(this.fadeFlg == ON){

			  this.fadeAlpha += 30;
			  
			  if(this.fadeAlpha > 255){
				  this.fadeAlpha = 255;
				  this.fadeFlg = 2;
			  } 
				  
		  }
		  
	  	  
	  }
	  
	  /**
	   * In the pass that reaches 2, this already lowers alpha to 225. Below 0 it ends the fade and
	   * clears fadeNow and fadeButton, which reopens touches and the timers.
	   */
	  private synchronized void procesFadeIn(){
		  
		  
		  if(this.fadeFlg == 2){

			  this.fadeAlpha -= 30;
			  
			  if(this.fadeAlpha < 0){
				  this.fadeAlpha = 0;
				  this.fadeFlg = OFF;
				  this.fadeNow = 0;
				  this.fadeButton = 0;
			  }  
			  
		  }
		  
	  	  
	  }
  		 

	//********************************* TouchEvent **************************************//
	//指でタッチされた座標によって処理を分岐させる
 	private void touchTitleStart(int tx, int ty){
   		 
   		final float den = Tansaku.metrics.density;
 
   		

		// Any tap in the 320 × 480-unit area starts the fade to character creation or town.
		if(hitTestWH(0, 0, tx, ty, density(320,den), density(480,den))){
			this.fadeFlg = ON;//TITLE
			
		}
		
	} 
	
	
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
    	// The prompt blinks: it is drawn only while doTitleStart has titleStrDrawFlg ON.
    	if(this.titleStrDrawFlg == ON){
        	canvas.drawText("～画面をタッチして下さい～",    //文字列
      	        			 w/2 - density(104,densities),        //X座標
                			 density(300,densities),               //Y座標
               				 paint);             //その他設定
    	}
    	
    	  
    	
    	
		
	}
	
	/**
	 * titleTime counts runTime2 ticks, so the prompt shows for 300 ticks and hides for 100.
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
	// Left-pads with zeros to digit characters: 5 gives 05, 123 stays 123, and null gives 00 for
	// digit 2.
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
	    // The buffer is empty only when param is empty and no zeros were needed; param itself is
	    // then returned.
	    return buffer.length() > 0 ? buffer.toString() : param;
	}

}
