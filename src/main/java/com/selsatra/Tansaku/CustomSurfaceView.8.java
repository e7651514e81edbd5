package com.selsatra.Tansaku;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;

/**
 * Draws the monster book and the status and equipment screens from the shared static tables below.
 */
class CustomSurfaceView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable {

	/**
	 * 魔物のデータ
	 */
	static MonsterData[] monsterData;
	
	/**
	 * 武器のデータ
	 */
	static WeponData[] weponData;
	
	
	/**
	 * 防具のデータ
	 */
	static ArmorData[] armorData;
	
	/**
	 * エリアのデータ
	 */
	static PlaceData[] placeData;
	
	/**
	 * 魔物セットのデータ
	 */
	static MonsterEncount[] monsterEncount;
	
	/**
	 * 特殊効果のデータ
	 */
	static TokusyuData[] tokusyuData;
	
	/**
	 * カバンのデータ
	 */
	static BagData[] bagData;
	
	/**
	 * アイテムのデータ
	 */
	static ItemData[] itemData;
	
	/**
	 * 魔物のドロップデータ
	 */
	static MonsterDrop[] monsterDrop;
	
	/**
	 * プレイヤーステータス
	 */
	static Player[] playerData = { new Player("abcD", 0, 0, 200, 200, 1.0,
			0, 0, 1.00, 0, 0, 1.00, 0, 1, 0, 500, 0, 0, 0, 0, 0, 0, 0)};
	
	/**
	 * プレイヤーの所持状況（-1：未所持）
	 * 特殊効果
	 * 武器
	 * 防具
	 */
	static ArrayList<Integer> pTokusyu = new ArrayList<Integer>();
	/**
	 * Indexed by weapon id and armor id; -1 means not owned.
	 */
	static ArrayList<Integer> pWepon = new ArrayList<Integer>();
	static ArrayList<Integer> pArmor = new ArrayList<Integer>();
	
	
	/**
	 * Per monster: column 1 whether it is known, column 2 whether its stats are known, columns 3
	 * to 5 whether each drop slot is known.
	 */
	public static int[][] zukanMonster;
	
	//図鑑読み込み開始モンスターID
	public static int loadStartNum = 0;
	
	/**
	 * ペイントクラス
	 */
	Paint paint = null;
	
	/**
	 * フラグ値
	 */
	private int ON=1;
	/**
	 * ON and OFF are compared against the int flags of this screen.
	 */
	private int OFF=0;
	
	/**
	 * 男女
	 */
	String[] sexName={"","男性","女性"};
	
	/**
	 * 図鑑表示をOnOff
	 */
	private int DataDrawFlg = 0;
	
	/**
	 * 図鑑で表示中の魔物番号
	 */
	private int DataDrawNum = 0;
	
	/**
	 * 確認ウィンドウで表示中の装備番号
	 */
	private int goodsNum = 0;
	
	/**
	 * 装備変更フラグ
	 * 1：武器 2：防具
	 */
	private int eChangeFlg = OFF;
	
	/**
	 * 装備一覧の表示開始位置
	 */
	private int changePage = 0;
	
	/**
	 * 装備確認ウィンドウ表示フラグ
	 */
	private int changeCheckWindow = OFF;
	
	/**
	 * ステータス画面のページ
	 */
	private int statePage = 0;
	
	
	/**
	 * 各画像のポインタ
	 */
	Bitmap image[] = new Bitmap[1];

	private Bitmap grpChangeButtom;
	
	//ウィンドウ
	private Bitmap grpChangeWindow;
	

	private Bitmap grpCloseButtom;
	
	private Bitmap grpKakuninWindow;

	// カーソル
	private Bitmap udCursol;
	
	private Bitmap grpCursol;
	
	private Bitmap grpSelectButton;
	
	// 図鑑ウィンドウ
	private Bitmap grpZukanGrpWaku;
	
	private Bitmap grpZukanStateWaku;
	
	/**
	 * Draws five list rows from loadStartNum, two scroll arrows and, when DataDrawFlg is ON, the
	 * detail panel for DataDrawNum.
	 */
	private void drawMamonoZukan(Canvas canvas) {
		float den = Tansaku.metrics.density;
		int width = Tansaku.metrics.widthPixels;
		int imgWeight = grpSelectButton.getWidth();
		// Drawing holds this view's monitor, so any code synchronized on this view waits until the
		// frame is finished.
		synchronized (this) {
			// udCursol holds two 30-wide frames side by side; i = 0 takes source x 0 to 30 for the
			// left arrow and i = 1 takes 30 to 60 for the right arrow, 200 units further right.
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
				// Rows loadStartNum to loadStartNum + 4 are read, so both zukanMonster and
				// monsterData need at least loadStartNum + 5 entries.
				if(zukanMonster[loadStartNum + i][1] == this.ON ){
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
			// Column 1 decides whether the monster is shown at all, column 2 whether its stats
			// are, and columns 3 to 5 whether each drop is.
			if(this.DataDrawFlg == this.ON && zukanMonster[DataDrawNum][1]!=-1){
				int image_width = image[0].getWidth();
				int image_height = image[0].getHeight();
				canvas.drawBitmap(image[0], 
						density(85,den)-image_width/2,density(143,den)-image_height/2, null);
				canvas.drawText(monsterData[DataDrawNum].name ,
						density(170,den), density(20+45,den), paint);
				if(zukanMonster[DataDrawNum][2]==this.ON){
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
				// The habitat is looked up through the monster's id, not DataDrawNum, so
				// monsterEncount must be indexed by monster id.
				canvas.drawText("　" + placeData[monsterEncount[monsterData[DataDrawNum].id].placeId].name,
						density(160,den), density(20+141,den), paint);
				canvas.drawText("所持アイテム",density(170,den), density(20+157,den), paint);
				for(int i = 0; i < 3; i++){
					if(zukanMonster[DataDrawNum][i+3] == this.ON){
						//あるなら
						if(monsterDrop[DataDrawNum * 3 + i].kakuritu != -1.0 ){
							// categor picks the table the itemId indexes: 0 items, 1 weapons, 2
							// armor; any other value draws nothing.
							if(monsterDrop[DataDrawNum * 3 + i].categor == 0){
								canvas.drawText("　" + itemData[monsterDrop[DataDrawNum * 3 + i].itemId].name,
										density(160,den), density(20 + 45 + (i + 8) * 16,den), paint);
							}else if(monsterDrop[DataDrawNum * 3 + i].categor == 1){
								canvas.drawText("　" + weponData[monsterDrop[DataDrawNum * 3 + i].itemId].name,
										density(160,den), density(20 + 45 + (i + 8) * 16,den), paint);
							}else if(monsterDrop[DataDrawNum * 3 + i].categor == 2){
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
	 * statePage 0 draws the basic status with the equipment list and confirm window on top of it;
	 * page 1 draws the list of special effects.
	 */
	private void drawStateChack(Canvas canvas) {
		int imgWeight;
		float den = Tansaku.metrics.density;
		
		synchronized (this) {
			switch (this.statePage) {
			case 0://基本ステータス表示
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
			
				// Scaling by (-1, -1) around one pivot turns the canvas 180 degrees, so the cursor
				// bitmap is drawn flipped to point the other way; the matching call at 281 undoes
				// it, and without that call everything drawn after it would also be upside down.
				canvas.scale(-1, -1, density(311-15,den), density(251-20,den));
				
				canvas.drawBitmap(grpCursol,	
						density(300-15,den), density(240-20,den), null);
				
				// Undoes the flip from 276; the same scale applied twice gives the identity, so
				// these two calls must stay paired.
				canvas.scale(-1, -1, density(311-15,den), density(251-20,den));
				
				paint.setTextSize(densitySize(14f,den));
				paint.setColor(Color.WHITE);

				canvas.drawText("名前：" + playerData[0].name, density(0+15+10,den), density(20+34+20,den), paint);
				// sexName[0] is an empty string, so sex 0 shows a blank; 1 and 2 pick the two
				// names.
				canvas.drawText("性別：" + this.sexName[playerData[0].sex], density(0+15+10,den), density(0+20+34+37,den), paint);
				canvas.drawText("ＨＰ："  + playerData[0].hp + "／" + playerData[0].maxHp , density(0+15+10,den), density(0+20+34+54,den), paint);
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
				// Centres the label in the button by assuming each character is 14 units wide at
				// text size 14: four characters give 50 - 28 = 22 units from the button's left
				// edge.
				canvas.drawText(str0, density(50-str0.length()*14/2 + (18+15),den),density(20+34+285,den), paint);
				str0 = "防具変更";
				canvas.drawText(str0, density(50-str0.length()*14/2 + 155+15,den),density(20+34+285,den), paint);
			
			
			// The equipment list is drawn over the status panel whenever a weapon or armor change
			// is open.
			if (this.eChangeFlg != this.OFF) {
				//選択ウィンドウ
				
				canvas.drawBitmap(grpChangeWindow, 
						width / 2 - chWin / 2,density(50,den), null);
							
				int chara_su=0;
				//アイテムリスト
				for (int i = 0; i < 10; i++) {
					// Only list indices 0 to 25 are drawn, so with changePage at its right-cursor
					// limit of 20 the page shows six rows.
					if (this.changePage + i < 26) {
						//ボタン
						canvas.drawBitmap(grpSelectButton,
								width / 2 - imgWeight / 2, density(80+25*i,den), null);
						//文章
						paint.setColor(Color.WHITE);
						if (this.eChangeFlg == 1) {
							canvas.drawText("武器一覧", 
									width / 2 - density(14*2,den), density(50+23,den), paint);
							// The same index is used for pWepon, weponData and eWepon, so list
							// position equals weapon id; -1 means not yet owned and the name is
							// hidden.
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
						// chara_su sets the text row, so text stays aligned with the buttons drawn
						// at row i.
						chara_su++;
						}else if (this.eChangeFlg == 2) {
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
						// Same 180-degree flip as 276, around a pivot placed on the right cursor;
						// 394 undoes it.
						canvas.scale(-1, -1, width / 2 - imgWeight / 2 + density(151,den), density(20+191,den));
						
						canvas.drawBitmap(grpCursol,	
								width / 2 - imgWeight / 2 + density(140,den),
								density(200,den), null);
						
						canvas.scale(-1, -1, width / 2 - imgWeight / 2 + density(151,den), density(20+191,den));
					}
				
				}
			
			// The confirm window is drawn last, so it covers the list.
			if(this.changeCheckWindow == this.ON){
				//画像
				
				canvas.drawBitmap(grpKakuninWindow,
						width / 2 - chWin/2, height / 2 - chWin_height / 2-density(20,den), null);
				//文字
				paint.setColor(Color.WHITE);
				if(eChangeFlg == 1){
					String str = weponData[this.goodsNum].name;
					// Same width estimate as 316: a name of n characters is shifted left by n * 7
					// units from the screen centre.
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
							// A tokusyuId of 0 means no special effect, so the section is skipped.
							if(weponData[this.goodsNum].tokusyuId != 0){
								canvas.drawText("特殊効果",
										density(160-92,den),density(20+220,den), paint);
								canvas.drawText(tokusyuData[weponData[this.goodsNum].tokusyuId].kouka,
										density(160-92,den),density(20+240,den), paint);
							}
					// For the weapon already equipped only a close button is shown; otherwise an
					// equip button is added above it.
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
				}else if(eChangeFlg == 2){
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
					// Same layout rule as 434, for armor.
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
			
			case 1://特殊効果表示
				// Alpha 110 is the same translucency as 0x6e in the status panel, with a different
				// colour.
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
						// k < 15 is tested first so pTokusyu.get(k) is never called for the 16th
						// slot of the 2 x 8 grid; the index k is used for both pTokusyu and
						// tokusyuData.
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
}
