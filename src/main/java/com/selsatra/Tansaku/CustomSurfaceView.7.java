package com.selsatra.Tansaku;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

class CustomSurfaceView extends SurfaceView implements
		SurfaceHolder.Callback, Runnable {
	static CardData[] cardData;
	static ItemData[] itemData;
	static WeponData[] weponData;
	static ArmorData[] armorData;
	static Player[] playerData = { new Player("abcD", 0, 0, 200, 200, 1.0, 0.0,
			0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 1.0, 0.0, 500, 0, 0, 0, 0, 0, 0, 0) };
	static ArrayList<Integer> pTokusyu = new ArrayList<Integer>();
	static ArrayList<Integer> pWepon = new ArrayList<Integer>();
	static ArrayList<Integer> pArmor = new ArrayList<Integer>();
	static ArrayList<Integer> pCard = new ArrayList<Integer>();
	static ArrayList<Integer> zukanItem = new ArrayList<Integer>();
	public static int loadStartNum;
	Paint paint = null;
	private int ON = 1;
	private int OFF = 0;
	private int DataDrawFlg = 0;
	private int DataDrawNum = 0;
	private int goodsNum = 0;
	private int eChangeFlg = OFF;
	private int changePage = 0;
	private int changeCheckWindow = OFF;
	private int statePage = 0;
	Bitmap[] cardImage = new Bitmap[1];
	private Bitmap grpChangeWindow;
	private Bitmap grpCloseButtom;
	private Bitmap grpKakuninWindow;
	private Bitmap udCursol;
	private Bitmap grpSelectButton;
	private Bitmap grpZukanStateWaku;
	private Bitmap grpCardWaku;

	/**
	 * カード図鑑のタッチ処理。ページ送りと表示するカードの選択を行う
	 */
	private synchronized void touchCardZukan(int tx, int ty) {
		float bairitu = Tansaku.metrics.density;
		int w = Tansaku.metrics.widthPixels;
		int imgWeight = grpSelectButton.getWidth();
		if (hitTestWH(w / 2 - imgWeight / 2 - density(45, bairitu), density(
				300, bairitu), tx, ty, density(30, bairitu), density(30,
				bairitu))) {
			// DataDrawNum is a row on the current page, so the detail is cleared on any page
			// change. Otherwise it would show whatever sits at that row on the new page.
			DataDrawFlg = OFF;
			loadStartNum -= 5;
			if (loadStartNum < 0) {
				// 52 cards at 5 per page give page starts 0, 5, ..., 50, so going back from the
				// first page lands on 50.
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
			// From 50 the next step gives 55, which wraps to the first page.
			if (loadStartNum > 54) {
				loadStartNum = 0;
			}
			loadCardGrp(getResources(), loadStartNum);
		}

		for (int i = 0; i < 5; i++) {
			// The last card page has only 2 rows; rows past the end are neither drawn nor
			// selectable.
			if (loadStartNum + i < 52) {
				if (hitTestWH(w / 2 - imgWeight / 2, density(255 + i * 28,
						bairitu), tx, ty, density(137, bairitu), density(25,
						bairitu))) {
					loadCardGrp(getResources(), loadStartNum + i);
					DataDrawFlg = ON;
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
		float bairitu = Tansaku.metrics.density;
		int w = Tansaku.metrics.widthPixels;
		int imgWeight = grpSelectButton.getWidth();
		if (hitTestWH(w / 2 - imgWeight / 2 - density(45, bairitu), density(
				300, bairitu), tx, ty, density(30, bairitu), density(30,
				bairitu))) {
			DataDrawFlg = OFF;
			loadStartNum -= 5;
			if (loadStartNum < 0) {
				// Items stop before 94, so the last page starts at 90 and holds 4 rows.
				loadStartNum = 90; // 5件ずつ表示の為、最終ページの先頭
			}
		}

		if (hitTestWH(
				w / 2 - imgWeight / 2 - density(45, bairitu) + density(200,
						bairitu), density(300, bairitu), tx, ty, density(30,
						bairitu), density(30, bairitu))) {
			DataDrawFlg = OFF;
			loadStartNum += 5;
			// From 90 the next step gives 95, which wraps to 0.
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

	private synchronized void touchState(int tx, int ty) {
		float bairitu = Tansaku.metrics.density;
		if (statePage == 0) {
			int w = Tansaku.metrics.widthPixels;
			int closeW = grpCloseButtom.getWidth();
			int imgWeight = grpSelectButton.getWidth();
			int h = Tansaku.metrics.heightPixels;
			grpChangeWindow.getWidth();
			int kakuninHalf = grpKakuninWindow.getHeight() / 2;
			if (changeCheckWindow == OFF) {
				// With eChangeFlg OFF, the touch is on the status page itself; 1 opens the weapon
				// list and 2 the armor list.
				if (eChangeFlg == OFF) {
					if (hitTestWH(density(33, bairitu), density(317, bairitu),
							tx, ty, density(100, bairitu), density(35,
									bairitu))) {
						eChangeFlg = 1;
					} else if (hitTestWH(density(170, bairitu), density(317,
							bairitu), tx, ty, density(100, bairitu), density(
							35, bairitu))) {
						eChangeFlg = 2;
					}

					// This arrow switches to the second status page; the arrow at 339 switches
					// back.
					if (hitTestWH(density(285, bairitu), density(220, bairitu),
							tx, ty, density(22, bairitu), density(21, bairitu))) {
						statePage = 1;
					}

				} else {

					// The list pages by 10, and the clamps keep changePage at 0, 10 or 20.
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
						// Only 26 slots exist, at indices 0 to 25, so the third page has 6 rows.
						if (changePage + i < 26) {
							if (hitTestWH(w / 2 - imgWeight / 2, density(
									80 + i * 25, bairitu), tx, ty, density(137,
									bairitu), density(25, bairitu))) {
								// An entry of -1 is an empty slot and cannot be picked. && binds
								// tighter than ||, so each list is checked only in its own mode.
								if (eChangeFlg == 1
										&& pWepon.get(changePage + i) != -1
										|| eChangeFlg == 2
										&& pArmor.get(changePage + i) != -1) {
									goodsNum = changePage + i;
									changeCheckWindow = ON;
								}
							}
						}
					}

				}
			} else if (changeCheckWindow == ON) {
				if (eChangeFlg == 1) {
					// Re-selecting the equipped item offers no confirm action; only the cancel
					// button below works.
					if (!(playerData[0].eWepon == goodsNum)) {
						// The confirm button sits 30 dp above the cancel button at 330. Both are
						// measured up from h / 2 + kakuninHalf.
						if (hitTestWH(w / 2 - closeW / 2, h / 2 + kakuninHalf
								- density(70, bairitu) - density(20, bairitu),
								tx, ty, density(70, bairitu), density(25,
										bairitu))) {
							// The old weapon's bonuses must be removed while eWepon still points
							// at it. Assigning goodsNum first would subtract the new weapon's
							// bonuses instead.
							playerData[0].str -= weponData[playerData[0].eWepon].str;
							playerData[0].vit -= weponData[playerData[0].eWepon].vit;
							playerData[0].agi -= weponData[playerData[0].eWepon].agi;
							playerData[0].luk -= weponData[playerData[0].eWepon].luk;
							// pTokusyu counts how many equipped items grant each special, and
							// tokusyuId 0 means no special. -1 means no item grants it, and a
							// count of 1 drops straight to -1, not 0.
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
									// An absent special starts at ON, which is 1.
									pTokusyu
											.set(weponData[playerData[0].eWepon].tokusyuId,
													ON);
								}
							}
							// These run only after both the removal and the addition are done. The
							// second flag of playerVitUp is false here and true for armor.
							playerStrUp(false);
							playerVitUp(false, false);
							playerAgiUp(false);
							playerLukUp(false);

							// Resetting all four values returns the next touch to the status page
							// rather than the list.
							changeCheckWindow = OFF;
							eChangeFlg = OFF;
							changePage = 0;
							goodsNum = 0;

						}

					}
				} else if (eChangeFlg == 2) {
					if (!(playerData[0].eArmor == goodsNum)) {
						if (hitTestWH(w / 2 - closeW / 2, h / 2 + kakuninHalf
								- density(70, bairitu) - density(20, bairitu),
								tx, ty, density(70, bairitu), density(25,
										bairitu))) {
							// This keeps the same order as for weapons: remove the old armor while
							// eArmor still points at it, then reassign.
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

				// Cancel closes only the confirm window, so the list stays open.
				if (hitTestWH(w / 2 - closeW / 2, h / 2 + kakuninHalf
						- density(40, bairitu) - density(20, bairitu), tx, ty,
						density(70, bairitu), density(25, bairitu))) {
					changeCheckWindow = OFF;
				}

			}

		} else if (statePage == 1) {
			if (hitTestWH(density(9, bairitu), density(220, bairitu), tx, ty,
					density(22, bairitu), density(21, bairitu))) {
				statePage = 0;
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
		// new BigDecimal(double) takes the exact binary value, so ties that are not exact in
		// binary can round down. Scale 1 keeps one decimal: 1.25 gives 1.3, but 1.15 is stored
		// just below and gives 1.1.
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
		// The cast truncates: 45 at density 1.5 gives 67, not 68. Offsets are converted term by
		// term, so the hit boxes and the drawn cursors must use the same terms to line up to the
		// pixel.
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
		float x = size * den;
		return x;
	}

	/**
	 * カード図鑑を描画
	 * 
	 * @param canvas
	 */
	private void drawCardZukan(Canvas canvas) {

		float bairitu = Tansaku.metrics.density;
		int w = Tansaku.metrics.widthPixels;
		int imgWeight = grpSelectButton.getWidth();

		// The touch handlers hold the same lock, so loadStartNum and DataDrawNum cannot change in
		// the middle of a draw.
		synchronized (this) {

			for (int j = 0; j < 2; j++) {
				// The source rect picks a 30 dp cell of udCursol: cell 0 is back and cell 1 is
				// forward. The destination boxes must match the hit boxes in the touch handlers.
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
					// -1 marks a card not yet obtained; its name is hidden but its id still shows.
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

			// The detail uses the same obtained check, so an unobtained row can be selected but
			// shows nothing.
			if (DataDrawFlg == ON) {
				if (pCard.get(loadStartNum + DataDrawNum) != -1) {
					int imgW = cardImage[0].getWidth();
					int imgH = cardImage[0].getHeight();
					// The image is centred on (85, 143) dp inside the card frame.
					canvas.drawBitmap(cardImage[0], density(85, bairitu) - imgW
							/ 2, density(143, bairitu) - imgH / 2, null);
					canvas.drawText(cardData[loadStartNum + DataDrawNum].name,
							density(170, bairitu), density(65, bairitu), paint);
					// Only nonzero bonuses are drawn, but each keeps a fixed line, so skipped ones
					// leave gaps.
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
					// zukanItem uses -1 the same way pCard does, for items not yet obtained.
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
}
