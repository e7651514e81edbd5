/*
 * Hosts the game's drawing view in a full-screen window that keeps the screen on, with a banner ad
 * along the bottom, and saves the game state held in static fields of CustomSurfaceView to private
 * text files. onPause stamps the pause time and then writes every file. onResume reads them back,
 * recreates the shared Timer that onStop cancels, and adds the seconds spent paused to timeLag
 * while the exploration main screen is active. Every file is UTF-8 text with one value per line,
 * and each loader reads lines in exactly the order its saver writes them, so any change to one
 * side must be made on the other too. The exploration file is written and read only when gameSec
 * equals SEC_TANSAKU.
 */
package com.selsatra.Tansaku;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Timer;

public class Tansaku extends Activity { 
    int screenWidth2;
    int screenHeight2;
    /**
     * Public and static, filled in onCreate from the default display; it stays null until onCreate
     * has run.
     */
    public static DisplayMetrics metrics;
    private LinearLayout middle;
    private AdRequest adRequest;
    private AdView adView;
    private InterstitialAd interstitial;
    /**
     * Static and null until onCreate builds the toast, so it must not be used before the activity
     * is created.
     */
    static Toast myToast = null;
 
    //インタースティシャル広告を表示するメソッド。
    public void displayInterstitial() {
      // 広告がロード済みの場合のみ表示する
      if (interstitial.isLoaded()) {
        interstitial.show();
      }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Must run before any setContentView call, because Android rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // スクリーン表示を常時ONにする
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);    
        
        //CustomSurfaceViewの生成
        CustomSurfaceView mysv = new CustomSurfaceView(getApplication());
        //CustomSurfaceViewをコンテントとして設定
        setContentView(mysv);
        // スクリーンの幅を調査
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
    	Display display = wm.getDefaultDisplay();
    	final int w = display.getWidth();
    	final int h = display.getHeight(); 
    	// 密度の調査
    	metrics = new DisplayMetrics();
    	display.getMetrics(metrics);
    	final float d = metrics.density;
    	
    	// レイアウトの設定
    	final FrameLayout layout = new FrameLayout(this);
    	layout.setBackgroundColor(Color.WHITE);
    	setContentView(layout);
    	// The surface view gets the full width and the height minus 75dp kept for the ad. For
    	// example, with density 2.0 and a 1080x1920 display, the view is 1080x1770 and the bottom
    	// 150 pixels stay free.
    	layout.addView(mysv,w,h-(int)(75f*d));
		int adH = (int)(75f*d);
		int seek = 0;
		// x is the 320dp banner width in pixels, and seek is the left margin that centres it. With
		// w=1080 and d=2.0, x=640 and seek=(1080-640)/2=220. On a screen narrower than the banner,
		// seek stays 0 and the banner starts at the left edge.
		int x = (int)(320d*d);
		if(w > x){
    		seek=(w-x)/2;
    	}
    	// The banner's top margin equals the surface view's height, so the banner sits directly
    	// under the view inside the reserved strip.
    	int y = h-adH;
    	// 広告の設定
    	middle = new LinearLayout(this);
    	layout.addView(middle);
    	// 320x50dp matches AdSize.BANNER, so the banner uses 50dp of the reserved 75dp and leaves
    	// the rest blank below it.
    	LinearLayout.LayoutParams layoutParamsAd = new LinearLayout.LayoutParams(
        (int) (320f * d), (int) (50f * d));
        //レイアウトの指定(位置)
        layoutParamsAd.setMargins(seek, y, 0, 0);
        //AdView生成(バナー)広告
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.BANNER);
        // A single AdRequest is built once and reused for both the banner and the interstitial.
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setLayoutParams(layoutParamsAd);
        middle.addView(adView);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        // The interstitial starts loading here, so displayInterstitial can show it only after this
        // load has completed.
        interstitial.loadAd(adRequest);
        
        // The toast is built once here and kept in the static field instead of being created on
        // each use.
        myToast = Toast.makeText(this, "dummy", Toast.LENGTH_SHORT);
                
    }
    protected void onSizeChanged2(int w, int h, int oldw, int oldh) {
        screenWidth2 = w;
        screenHeight2 = h;
    }
    @Override
    protected void onResume() {
    	super.onResume();
    	// セーブデータからの読み込み
    	loadState();
    	// onStop cancels the timer and sets it to null. A cancelled java.util.Timer cannot
    	// schedule tasks again, so a new daemon timer is made on each resume.
    	if (CustomSurfaceView.timer == null) {
  			CustomSurfaceView.timer = new Timer(true); // タイマーのインスタンス生成
  		}
    	// 経過時刻の取得
    	CustomSurfaceView.nowActTime = System.currentTimeMillis();
    	// 経過時刻のずらし
    	if(CustomSurfaceView.endActTime != 0){
	    	// endActTime is 0 until a pause has been recorded. The pause is counted only when the
	    	// exploration section is on its main screen; on any other screen, the time spent away
	    	// is ignored.
	    	if(CustomSurfaceView.gameSec == CustomSurfaceView.SEC_TANSAKU && CustomSurfaceView.tansaku_sec == CustomSurfaceView.TAN_SEC_MAIN && CustomSurfaceView.tan_mein_sec == CustomSurfaceView.TAN_MAIN){
	    		// Converts milliseconds to whole seconds with integer division, which drops the
	    		// remainder. For example, a pause at 1,000,000 ms and a resume at 1,065,500 ms
	    		// adds 65 to timeLag.
	    		CustomSurfaceView.timeLag += (CustomSurfaceView.nowActTime-CustomSurfaceView.endActTime)/1000;
	    	}
    	}
    }
    @Override
    protected void onStop() {
    	super.onStop();
    	// Stops the shared timer's tasks while the activity is hidden. Setting the field to null
    	// makes onResume build a new timer.
    	if (CustomSurfaceView.timer != null){
    		CustomSurfaceView.timer.cancel();
    		CustomSurfaceView.timer = null;
    	}
    }
    @Override
    protected void onDestroy() {   	
    	super.onDestroy();  
    }
    @Override
    protected void onPause() {
    	// endActTime is stamped before saveState runs, so saveTansaku writes this pause time and
    	// loadTansaku can restore it after a restart.
    	super.onPause(); 
    	
    	// 経過時刻の取得
    	CustomSurfaceView.endActTime = System.currentTimeMillis();
    	// セーブデータへの書き込み
    	saveState();
    }
    /**
	 * プレイヤー状態をセーブ
	 * 探索中(gameSec == 2)なら探索データも保存する
	 */
    private void saveState(){
    	savePlayerData();
    	saveMamonoZukan();
    	saveItemZukan();
    	saveTokusyu();
    	savePlayerWepon();
    	savePlayerArmor();
    	savePlayerCard();
    	saveEndPlace();
    	saveSection();
    	// The exploration file is written only in the exploration section. In any other section,
    	// the file from an earlier exploration is left as it was.
    	if(CustomSurfaceView.gameSec == CustomSurfaceView.SEC_TANSAKU){
    		saveTansaku();
    	}
    	
    }
    private void loadState(){
    	loadPlayerData();
    	loadMamonoZukan();
    	loadItemZukan();
    	loadTokusyu();
    	loadPlayerWepon();
    	loadPlayerArmor();
    	loadPlayerCard();
    	loadEndPlace();
    	// loadSection runs before the gameSec test below, so the test uses the saved section
    	// rather than the value held in memory. Every loader finishes before onResume works out
    	// the lag, so endActTime is the value read back here.
    	loadSection();
    	if(CustomSurfaceView.gameSec == CustomSurfaceView.SEC_TANSAKU){
    		loadTansaku();
    	}
    }
    
    private void saveTansaku() {
		// File layout: six scalar lines, then the sizes of pGetItem, pGetWepon, pGetArmor and
		// logTable, then each list's entries in that order, then the log colours. For example, 2
		// items, 0 weapons, 1 armor and 3 log lines give 6+4+2+0+1+3+3 = 19 lines.
		StringBuffer buf = new StringBuffer();
		buf.append(""+CustomSurfaceView.mouke+"\n");
		buf.append(""+CustomSurfaceView.endActTime+"\n");
		buf.append(""+CustomSurfaceView.timeLag+"\n");
		buf.append(""+CustomSurfaceView.tansakuTime_S+"\n");
		buf.append(""+CustomSurfaceView.tansakuTime_M+"\n");
		buf.append(""+CustomSurfaceView.tansakuTime_H+"\n");
		// The counts come before the entries so loadTansaku knows how many lines belong to each
		// list.
		buf.append(""+CustomSurfaceView.pGetItem.size()+"\n");
		buf.append(""+CustomSurfaceView.pGetWepon.size()+"\n");
		buf.append(""+CustomSurfaceView.pGetArmor.size()+"\n");
		buf.append(""+CustomSurfaceView.logTable.size()+"\n");
		for(int i=0; i < CustomSurfaceView.pGetItem.size(); i++){
		buf.append(CustomSurfaceView.pGetItem.get(i) + "\n");
		}
		for(int i=0; i < CustomSurfaceView.pGetWepon.size(); i++){
		buf.append(CustomSurfaceView.pGetWepon.get(i) + "\n");
		}
		for(int i=0; i < CustomSurfaceView.pGetArmor.size(); i++){
		buf.append(CustomSurfaceView.pGetArmor.get(i) + "\n");
		}
		for(int i=0; i < CustomSurfaceView.logTable.size(); i++){
		buf.append(CustomSurfaceView.logTable.get(i) + "\n");
		}
		// The colours have no count of their own. loadTansaku reads as many colours as there are
		// log lines, so logColorTable must stay the same length as logTable.
		for(int i=0; i < CustomSurfaceView.logColorTable.size(); i++){
		buf.append(CustomSurfaceView.logColorTable.get(i) + "\n");
		}
		OutputStream out;
		try {
			// MODE_PRIVATE replaces any earlier file, so each save writes the whole state again
			// and does not append to it.
			out = this.openFileOutput("tansaku_time.txt", MODE_PRIVATE);
			PrintWriter writer = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));
			writer.append(buf.toString());
			// Closing the writer flushes the buffered text to the file; without close, the data
			// could stay in the buffer.
			writer.close();
		} catch (IOException e) {
		// A failure is only printed. There is no retry, and the in-memory state is left unchanged.
		e.printStackTrace();
		}
	}
    
    private void savePlayerData() {
		// Writes 23 lines: the name, hp values, the ten stat values, money, the equipment indices,
		// place, sakusen, time, the hp counter and finally charMakeEnd. loadPlayerData reads them
		// back in this same order.
		StringBuffer buf = new StringBuffer();
		buf.append(""+CustomSurfaceView.playerData[0].name+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].sex+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].maxHp+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].hp+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].str+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].cStr+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].atk+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].vit+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].cVit+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].def+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].agi+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].cAgi+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].luk+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].cLuk+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].money+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].eWepon+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].eArmor+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].eBag+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].nowPlace+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].nowSakusen+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].nowTime+"\n");
		buf.append(""+CustomSurfaceView.playerData[0].hpPlusCounter+"\n");
		buf.append(""+CustomSurfaceView.charMakeEnd+"\n");
		
		OutputStream out;
		try {
			out = this.openFileOutput("player_data.txt", MODE_PRIVATE);
			PrintWriter writer = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));
			writer.append(buf.toString());
			writer.close();
		} catch (IOException e) {
		e.printStackTrace();
		}
	}

    private void saveMamonoZukan() {
		StringBuffer buf = new StringBuffer();
		// Writes 600 lines in row-major order, six per row. For example, zukanMonster[1][0] is the
		// seventh line.
		for(int i=0; i<100; i++){
			for(int j=0; j<6; j++){
			buf.append(CustomSurfaceView.zukanMonster[i][j]+"\n");
			}
		}
		OutputStream out;
		try {
			out = this.openFileOutput("mamono_zukan.txt", MODE_PRIVATE);
			PrintWriter writer = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));
			writer.append(buf.toString());
			writer.close();
		} catch (IOException e) {
		e.printStackTrace();
		}
	}
    
    private void saveItemZukan() {
		StringBuffer buf = new StringBuffer();
		// The list must hold at least 100 entries, or get(i) throws IndexOutOfBoundsException.
		for(int i=0; i<100; i++){
			buf.append(CustomSurfaceView.zukanItem.get(i)+"\n");
		}
		OutputStream out;
		try {
			out = this.openFileOutput("item_zukan.txt", MODE_PRIVATE);
			PrintWriter writer = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));
			writer.append(buf.toString());
			writer.close();
		} catch (IOException e) {
		e.printStackTrace();
		}
	}
    
    private void saveTokusyu() {
		StringBuffer buf = new StringBuffer();
		// Writes exactly the first 15 entries, which loadTokusyu reads back.
		for(int i=0; i<15; i++){
			buf.append(CustomSurfaceView.pTokusyu.get(i)+"\n");
		}
		OutputStream out;
		try {
			out = this.openFileOutput("p_tokusyu.txt", MODE_PRIVATE);
			PrintWriter writer = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));
			writer.append(buf.toString());
			writer.close();
		} catch (IOException e) {
		e.printStackTrace();
		}
	}
    
    private void savePlayerWepon() {
		StringBuffer buf = new StringBuffer();
		// Writes exactly 26 entries, so pWepon must hold at least 26.
		for(int i=0; i<26; i++){
			buf.append(CustomSurfaceView.pWepon.get(i)+"\n");
		}
		OutputStream out;
		try {
			out = this.openFileOutput("p_wepon.txt", MODE_PRIVATE);
			PrintWriter writer = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));
			writer.append(buf.toString());
			writer.close();
		} catch (IOException e) {
		e.printStackTrace();
		}
	}
    
    private void savePlayerArmor() {
		StringBuffer buf = new StringBuffer();
		// Writes exactly 26 entries, so pArmor must hold at least 26.
		for(int i=0; i<26; i++){
			buf.append(CustomSurfaceView.pArmor.get(i)+"\n");
		}
		OutputStream out;
		try {
			out = this.openFileOutput("p_armor.txt", MODE_PRIVATE);
			PrintWriter writer = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));
			writer.append(buf.toString());
			writer.close();
		} catch (IOException e) {
		e.printStackTrace();
		}
	}
    
    private void savePlayerCard() {
		StringBuffer buf = new StringBuffer();
		// Writes exactly 52 entries, so pCard must hold at least 52.
		for(int i=0; i<52; i++){
			buf.append(CustomSurfaceView.pCard.get(i)+"\n");
		}
		OutputStream out;
		try {
			out = this.openFileOutput("p_card.txt", MODE_PRIVATE);
			PrintWriter writer = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));
			writer.append(buf.toString());
			writer.close();
		} catch (IOException e) {
		e.printStackTrace();
		}
	}
    
    private void saveEndPlace() {
		StringBuffer buf = new StringBuffer();
		// Writes exactly 18 entries, so pPlaceEnd must hold at least 18.
		for(int i=0; i<18; i++){
			buf.append(CustomSurfaceView.pPlaceEnd.get(i)+"\n");
		}
		OutputStream out;
		try {
			out = this.openFileOutput("p_placeend.txt", MODE_PRIVATE);
			PrintWriter writer = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));
			writer.append(buf.toString());
			writer.close();
		} catch (IOException e) {
		e.printStackTrace();
		}
	}
    
    private void saveSection() {
		StringBuffer buf = new StringBuffer();
		// Only gameSec and tansaku_sec are stored; tan_mein_sec, which onResume also checks, is
		// not written here.
		buf.append(""+CustomSurfaceView.gameSec+"\n");
		buf.append(""+CustomSurfaceView.tansaku_sec+"\n");
		OutputStream out;
		try {
			out = this.openFileOutput("section_data.txt", MODE_PRIVATE);
			PrintWriter writer = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));
			writer.append(buf.toString());
			writer.close();
		} catch (IOException e) {
		e.printStackTrace();
		}
	}
    
    /**
     * If the file does not exist, openFileInput throws FileNotFoundException, an IOException. It
     * is caught, and every exploration field keeps its current value.
     */
    private void loadTansaku(){
    	try {
	    	InputStream in = this.openFileInput("tansaku_time.txt");
	    	BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
	    	String lineBuffer;
	    	int value;
	    	lineBuffer = reader.readLine();
	    	CustomSurfaceView.mouke = Integer.parseInt(lineBuffer);
	    	// Restores the pause time that saveTansaku wrote, which onResume then uses to compute
	    	// the lag.
	    	CustomSurfaceView.endActTime = Long.parseLong(reader.readLine());
	    	CustomSurfaceView.timeLag = Long.parseLong(reader.readLine());
	    	CustomSurfaceView.tansakuTime_S = Integer.parseInt(reader.readLine());
	    	CustomSurfaceView.tansakuTime_M = Integer.parseInt(reader.readLine());
	    	CustomSurfaceView.tansakuTime_H = Integer.parseInt(reader.readLine());
	    	// The four counts are read before any entries so each loop below knows how many lines
	    	// to take.
	    	value = Integer.parseInt(reader.readLine());
	    	int pgetitem,pgetwepon,pgetarmor,pgetlog;
	    	pgetitem=value;
	    	value = Integer.parseInt(reader.readLine());
	    	pgetwepon=value;
	    	value = Integer.parseInt(reader.readLine());
	    	pgetarmor=value;
	    	value = Integer.parseInt(reader.readLine());
	    	pgetlog=value;
	    	// A list is filled from the file only when it is empty, so a list still held in memory
	    	// after a plain pause and resume is not added to twice.
	    	if(CustomSurfaceView.pGetItem.size() == 0){
		    	for(int i=0;i<pgetitem;i++){
		    		value = Integer.parseInt(reader.readLine());
		    		CustomSurfaceView.pGetItem.add(value);
		    	}
	    	}
	    	if(CustomSurfaceView.pGetWepon.size() == 0){
		    	for(int i=0;i<pgetwepon;i++){
		    		value = Integer.parseInt(reader.readLine());
		    		CustomSurfaceView.pGetWepon.add(value);
		    	}
	    	}
	    	if(CustomSurfaceView.pGetArmor.size() == 0){
		    	for(int i=0;i<pgetarmor;i++){
		    		value = Integer.parseInt(reader.readLine());
		    		CustomSurfaceView.pGetArmor.add(value);
		    	}
	    	}
	    	if(CustomSurfaceView.logTable.size() == 0){
		    	for(int i=0;i<pgetlog;i++){
		    		lineBuffer = reader.readLine();
		    		CustomSurfaceView.logTable.add(lineBuffer);
		    	}
	    	}
	    	if(CustomSurfaceView.logColorTable.size() == 0){
		    	// Reuses the log count, because the file stores one colour for each log line.
		    	for(int i=0;i<pgetlog;i++){
		    		value = Integer.parseInt(reader.readLine());
		    		CustomSurfaceView.logColorTable.add(value);
		    	}
	    	}
	    	reader.close();
		} catch (IOException e) {
			e.printStackTrace();
    	}
    }
    
    private void loadPlayerData(){
    	try {
	    	String lineBuffer;
	    	int value;
	    	double d_value;
	    	// A missing save file, as on a first launch, is caught below, and the player fields
	    	// keep the values they already had.
	    	InputStream in = this.openFileInput("player_data.txt");
	    	BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
	    	
	    	lineBuffer = reader.readLine();
	    	CustomSurfaceView.playerData[0].name = lineBuffer;
	    	value = Integer.parseInt(reader.readLine());
	    	CustomSurfaceView.playerData[0].sex = value;
	    	value = Integer.parseInt(reader.readLine());
	    	CustomSurfaceView.playerData[0].maxHp = value;
	    	value = Integer.parseInt(reader.readLine());
	    	CustomSurfaceView.playerData[0].hp = value;
	    	// The ten stat values are parsed as double, because the saver writes them in their
	    	// double form, for example "12.5".
	    	d_value = Double.parseDouble(reader.readLine());
	    	CustomSurfaceView.playerData[0].str = d_value;
	    	d_value = Double.parseDouble(reader.readLine());
	    	CustomSurfaceView.playerData[0].cStr = d_value;
	    	d_value = Double.parseDouble(reader.readLine());
	    	CustomSurfaceView.playerData[0].atk = d_value;
	    	d_value = Double.parseDouble(reader.readLine());
	    	CustomSurfaceView.playerData[0].vit = d_value;
	    	d_value = Double.parseDouble(reader.readLine());
	    	CustomSurfaceView.playerData[0].cVit = d_value;
	    	d_value = Double.parseDouble(reader.readLine());
	    	CustomSurfaceView.playerData[0].def = d_value;
	    	d_value = Double.parseDouble(reader.readLine());
	    	CustomSurfaceView.playerData[0].agi = d_value;
	    	d_value = Double.parseDouble(reader.readLine());
	    	CustomSurfaceView.playerData[0].cAgi = d_value;
	    	d_value = Double.parseDouble(reader.readLine());
	    	CustomSurfaceView.playerData[0].luk = d_value;
	    	d_value = Double.parseDouble(reader.readLine());
	    	CustomSurfaceView.playerData[0].cLuk = d_value;
	    	value = Integer.parseInt(reader.readLine());
	    	CustomSurfaceView.playerData[0].money = value;
	    	value = Integer.parseInt(reader.readLine());
	    	CustomSurfaceView.playerData[0].eWepon = value;
	    	value = Integer.parseInt(reader.readLine());
	    	CustomSurfaceView.playerData[0].eArmor = value;
	    	value = Integer.parseInt(reader.readLine());
	    	CustomSurfaceView.playerData[0].eBag = value;
	    	value = Integer.parseInt(reader.readLine());
	    	CustomSurfaceView.playerData[0].nowPlace = value;
	    	value = Integer.parseInt(reader.readLine());
	    	CustomSurfaceView.playerData[0].nowSakusen = value;
	    	value = Integer.parseInt(reader.readLine());
	    	CustomSurfaceView.playerData[0].nowTime = value;
	    	value = Integer.parseInt(reader.readLine());
	    	CustomSurfaceView.playerData[0].hpPlusCounter = value;
	    	
	    	// charMakeEnd is the last line of the file, matching the order in savePlayerData.
	    	value = Integer.parseInt(reader.readLine());
	    	CustomSurfaceView.charMakeEnd = value;
	    	reader.close();
	    	
    	} catch (IOException e) {
		e.printStackTrace();
    	}
    }
    
    private void loadMamonoZukan(){
    	try {
	    	int value;
	    	InputStream in = this.openFileInput("mamono_zukan.txt");
	    	BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
	    	// Reads in the same row-major order the saver used: six values per row for 100 rows.
	    	for(int i=0; i<100; i++){
	    		for(int j=0; j<6; j++){
	    			value = Integer.parseInt(reader.readLine());
			    	CustomSurfaceView.zukanMonster[i][j] = value;
	    		}
	    	}
	    	reader.close();
		} catch (IOException e) {
			e.printStackTrace();
    	}
    }
    
    private void loadItemZukan(){
    	try {
	    	int value;
	    	InputStream in = this.openFileInput("item_zukan.txt");
	    	BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
	    	// Clearing first makes the list end with exactly 100 entries, however many it held
	    	// before.
	    	CustomSurfaceView.zukanItem.clear();
	    	for(int i=0; i<100; i++){
	    		value = Integer.parseInt(reader.readLine());
		    	// The list was cleared above, so add(i, value) appends in order.
		    	CustomSurfaceView.zukanItem.add(i, value);
	    	}
	    	reader.close();
		} catch (IOException e) {
			e.printStackTrace();
    	}
    }
    
    private void loadTokusyu(){
    	try {
	    	int value;
	    	InputStream in = this.openFileInput("p_tokusyu.txt");
	    	BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
	    	// Cleared before reading, so the list ends with exactly the 15 saved entries.
	    	CustomSurfaceView.pTokusyu.clear();
	    	for(int i=0; i<15; i++){
	    		value = Integer.parseInt(reader.readLine());
		    	CustomSurfaceView.pTokusyu.add(value);
	    	}
	    	reader.close();
		} catch (IOException e) {
			e.printStackTrace();
    	}
    }
    
    private void loadPlayerWepon(){
    	try {
	    	int value;
	    	InputStream in = this.openFileInput("p_wepon.txt");
	    	BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
	    	// Cleared first so the list becomes exactly the 26 saved entries.
	    	CustomSurfaceView.pWepon.clear();
	    	for(int i=0; i<26; i++){
	    		value = Integer.parseInt(reader.readLine());
		    	CustomSurfaceView.pWepon.add(value);
	    	}
	    	reader.close();
		} catch (IOException e) {
			e.printStackTrace();
    	}
    }
    
    private void loadPlayerArmor(){
    	try {
	    	int value;
	    	InputStream in = this.openFileInput("p_armor.txt");
	    	BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
	    	// Cleared first so the list becomes exactly the 26 saved entries.
	    	CustomSurfaceView.pArmor.clear();
	    	for(int i=0; i<26; i++){
	    		value = Integer.parseInt(reader.readLine());
		    	CustomSurfaceView.pArmor.add(value);
	    	}
	    	reader.close();
    	} catch (IOException e) {
		e.printStackTrace();
    	}
    }
    
    private void loadPlayerCard(){
    	try {
	    	int value;
	    	InputStream in = this.openFileInput("p_card.txt");
	    	BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
	    	// Cleared first so the list becomes exactly the 52 saved entries.
	    	CustomSurfaceView.pCard.clear();
	    	for(int i=0; i<52; i++){
	    		value = Integer.parseInt(reader.readLine());
		    	CustomSurfaceView.pCard.add(value);
	    	}
	    	reader.close();
    	} catch (IOException e) {
			e.printStackTrace();
    	}
    }
    
    private void loadEndPlace(){
    	try {
	    	int value;
	    	InputStream in = this.openFileInput("p_placeend.txt");
	    	BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
	    	// Cleared first so the list becomes exactly the 18 saved entries.
	    	CustomSurfaceView.pPlaceEnd.clear();
	    	for(int i=0; i<18; i++){
	    		value = Integer.parseInt(reader.readLine());
		    	CustomSurfaceView.pPlaceEnd.add(value);
	    	}
	    	reader.close();
    	} catch (IOException e) {
			e.printStackTrace();
    	}
    }
    
    private void loadSection() {
    	try {
	    	InputStream in = this.openFileInput("section_data.txt");
	    	BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
	    	// The gameSec read here decides whether loadState also loads the exploration file.
	    	CustomSurfaceView.gameSec = Integer.parseInt(reader.readLine());
	    	CustomSurfaceView.tansaku_sec = Integer.parseInt(reader.readLine());
	    	reader.close();
    	} catch (IOException e) {
			e.printStackTrace();
    	}
	}
}
