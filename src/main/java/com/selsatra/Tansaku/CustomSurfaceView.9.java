package com.selsatra.Tansaku;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;

/**
 * Surface view that draws the status and shop screens. Item tables and the player are static, so
 * every instance shares them.
 */
class CustomSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    /**
     * Only index 0 is read here; playerData[0] is the current player.
     */
    static Player[] playerData = {new Player("abcD", 0, 0, 200, 200, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 1.0, 0.0,
            500, 0, 0, 0, 0, 0, 0, 0)};
    static TokusyuData[] tokusyuData;
    static WeponData[] weponData;
    static ArmorData[] armorData;
    static BagData[] bagData;
    static CardData[] cardData;

    /**
     * Holds the ids of items on sale. The shop lists read only indices below 25 of these 27
     * entries, and a 0 entry ends a list.
     */
    public static int[] shopDrawNum = new int[3*9];

    /**
     * Indexed by item id, not by list position. The shop treats any value other than -1 as making
     * the item unbuyable.
     */
    static ArrayList<Integer> pWepon = new ArrayList<>();
    static ArrayList<Integer> pArmor = new ArrayList<>();

    Paint paint = null;

    private int bugu_sec = 0;
    private int state_sec = 0;

    /**
     * State codes for goodsWindow and cardBuyFlg. ERR marks a drawn card that was already owned.
     */
    private int ON = 1;
    private int OFF = 0;
    private int ERR = 2;

    /**
     * Offset into shopDrawNum of the top listed row.
     */
    private int shopPage = 0;
    private int goodsWindow = OFF;
    private int goodsNum = 0;
    private int cardBuyFlg = OFF;
    private int getCardNum = 0;

    String[] buguCategor = {"武器", "防具", "カバン", "カード", "街へ戻る"};
    String[] selectStr = {"買う", "やめる", "引く", "はい"};

    Bitmap[] cardImage = new Bitmap[1];
    Bitmap[] bgImage = new Bitmap[1];

    private Bitmap grpMesWin;       // メッセージウィンドウ
    private Bitmap grpBuguHead;     // ショップカテゴリ選択BG画像
    private Bitmap grpBuyButton;    // 購入画像
    private Bitmap grpHeadButtom;   // 上部ボタン画像
    private Bitmap grpChangeWindow;
    private Bitmap grpCloseButtom;  // 閉じるボタン画像
    private Bitmap grpKakuninWindow;// 確認表示BG画像
    private Bitmap grpSyosaiWindow; // 詳細BG画像
    private Bitmap grpCursol;       // 戻る進むカーソル画像
    private Bitmap grpSelectButton;
    private Bitmap grpCardWaku;     // カード詳細画面用背景

    private void drawState(Canvas canvas) {
        float den = Tansaku.metrics.density;

        canvas.drawBitmap(bgImage[0], 0, 0, null);           // 背景
        canvas.drawBitmap(grpHeadButtom, 0, 0, null);        // 上部ボタン

        // Draws the red frame only when state_sec is 0 to 4. Tab i spans x from 64*i to 64*i+64,
        // so tab 2 runs from 128 to 192. Stroke width and style go back to 1 and FILL because the
        // paint is shared with later text.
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

        // Only 0 to 3 have content; state_sec 4 gets the frame over the fifth tab and nothing
        // below it.
        switch (state_sec) {
            case 0: {   // ステータス
                drawStateChack(canvas);
                break;
            }
            case 1: {   // 魔物図鑑
                drawMamonoZukan(canvas);
                break;
            }
            case 2: {   // アイテム図鑑
                drawItemZukan(canvas);
                break;
            }
            case 3: {   // カード図鑑
                drawCardZukan(canvas);
                break;
            }
        }
    }

    /**
     * Draws the shop screen for bugu_sec. The whole frame runs under the view's lock, so any
     * update that also synchronizes on this view cannot land halfway through a frame.
     */
    private void drawBugu(Canvas canvas, int c_width, int c_height) {
        float den = Tansaku.metrics.density;
        synchronized(this) {
            int grp_size = grpBuguHead.getWidth();
            int grp_size2 = grpChangeWindow.getWidth();
            int grp_size8 = grpSyosaiWindow.getWidth();
            int grp_size10 = grpKakuninWindow.getHeight();
            int grp_size11 = grpBuyButton.getWidth();

            // Size and colour are set again at the top of every frame because the button and
            // cross-mark branches leave the shared paint at size 17 and red.
            paint.setTextSize(densitySize(14,den));
            paint.setColor(Color.WHITE);

            canvas.drawBitmap(bgImage[0], 0, 0, null);       // 背景
            canvas.drawBitmap(grpMesWin, density(7,den),density(325,den), null);    // メッセージウィンドウ
            for(int i=0;i<5;i++) {                           // 上部メニュー
                String str = buguCategor[i];
                canvas.drawBitmap(grpBuguHead, density(64*i,den), 0, null);
                // Centres the label in its 64-unit tab by estimating text width as 14 units per
                // character, the current text size; "街へ戻る" shifts left by 28 units. grp_size is a
                // bitmap width in pixels and is not passed through density().
                canvas.drawText(buguCategor[i], density(64*i,den)+grp_size/2-density(str.length()*14/2,den), density(20,den), paint);
            }
            canvas.drawBitmap(grpSelectButton, 0,density(30,den), null);
            canvas.drawText("所持金："+playerData[0].money+" C", density(7,den), density(48,den), paint);

            String s;
            // 0 is the greeting only, 1 weapons, 2 armour, 3 bag upgrade, 4 card draw.
            switch (bugu_sec) {
                case 0: {   // メッセージ表示用
                    canvas.drawText("いらっしゃい！いい品揃ってるよ！",density(25,den), density(350,den), paint);
                    break;
                }
                case 1: {   // 武器
                    canvas.drawText("魔物と戦うにはいい武器が必要だよな",density(25,den), density(350,den), paint);
                    canvas.drawBitmap(grpSyosaiWindow, c_width/2-grp_size8/2, density(50,den), null);
                    paint.setColor(Color.WHITE);

                    // Lists at most ten rows from shopDrawNum starting at shopPage, 25 units apart
                    // from a baseline of 78, so row 9 sits at 303. The list ends at the first 0
                    // entry, so id 0 is never listed and anything stored after a 0 is never shown.
                    for (int i = 0; i < 10; i++) {
                        // 最大を超えたら無視
                        if (shopPage + i >= 25) {
                            break;
                        }
                        // データが無ければ終了
                        if (shopDrawNum[shopPage+i] == 0) {
                            break;
                        }
                        canvas.drawText(weponData[shopDrawNum[shopPage+i]].name, density(77,den), density(78 + i * 25,den), paint);
                        canvas.drawText("" + weponData[shopDrawNum[shopPage+i]].price, density(211,den), density(78 + i * 25,den), paint);
                    }
                    if(shopPage>0) {    // 戻る
                        canvas.drawBitmap(grpCursol, density(48,den), density(170,den), null);
                    }
                    // The forward cursor shows while shopPage is below 10; the back cursor shows
                    // only above 0.
                    if(shopPage<10) {   // 進む
                        // Flipping around the same point twice is the identity, so the second
                        // scale call restores the canvas. The two calls must stay paired or every
                        // later draw in this frame comes out rotated 180 degrees. The first flip
                        // turns the back cursor bitmap to point forward.
                        canvas.scale(-1,-1,density(263,den),density(181,den));
                        canvas.drawBitmap(grpCursol, density(252,den), density(170,den), null);
                        canvas.scale(-1,-1,density(263,den),density(181,den));
                    }
                    // goodsNum indexes weponData directly, not shopDrawNum, so it must hold the
                    // item id itself.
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
                        // Bonus lines appear only when nonzero, in two columns at x 68 and 163.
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
                        // tokusyuId 0 means no special effect; any other value indexes
                        // tokusyuData.
                        if(weponData[goodsNum].tokusyuId != 0) {
                            canvas.drawText("特殊効果",density(68,den), density(260,den), paint);
                            canvas.drawText(tokusyuData[weponData[goodsNum].tokusyuId].kouka,
                                    density(68,den), density(280,den), paint);
                        }

                        paint.setTextSize(densitySize(17,den));
                        canvas.drawBitmap(grpBuyButton, density(77,den),density(286,den), null);
                        s = selectStr[0];
                        canvas.drawText(s, density(77,den)+grp_size11/2-density(s.length()*17/2,den), density(316,den), paint);
                        canvas.drawBitmap(grpBuyButton, density(167,den),density(286,den), null);
                        s = selectStr[1];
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
                case 2: {   // 防具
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

                    // Same layout as the weapon window, with armorData and pArmor in place of
                    // weponData and pWepon.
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
                        s = selectStr[0];
                        canvas.drawText(s, density(77,den)+grp_size11/2-density(s.length()*17/2,den), density(316,den), paint);
                        canvas.drawBitmap(grpBuyButton, density(167,den),density(286,den), null);
                        s = selectStr[1];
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
                case 3: {   // カバン
                    // Any other value reads bagData[eBag + 1], so bagData must hold an entry one
                    // past the current bag; with eBag 3 that is index 4.
                    if(playerData[0].eBag == 4) {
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
                        s = selectStr[3];
                        canvas.drawText(s, density(77,den)+grp_size11/2-density(s.length()*17/2,den), density(256,den), paint);
                        canvas.drawBitmap(grpBuyButton, density(167,den),density(226,den), null);
                        s = selectStr[1];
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
                case 4: {   // カード
                    // The 500 in the message and the 500 in the money check are separate literals;
                    // change both together. The break skips the card result view below.
                    if(cardBuyFlg == OFF) {
                        canvas.drawText("持ってるだけで力がわき出るカードだよ",density(25,den), density(350,den), paint);
                        canvas.drawText("1回500Cだけど、引いてみるかい？",density(25,den), density(370,den), paint);

                        paint.setTextSize(densitySize(17,den));
                        canvas.drawBitmap(grpBuyButton, density(77,den),density(277,den), null);
                        s = selectStr[3];
                        canvas.drawText(s, density(77,den)+grp_size11/2-density(s.length()*17/2,den), density(307,den), paint);
                        canvas.drawBitmap(grpBuyButton, density(167,den),density(277,den), null);
                        s = selectStr[1];
                        canvas.drawText(s, density(167,den)+grp_size11/2-density(s.length()*17/2,den), density(307,den), paint);
                        // 買えない場合はペケをつける
                        if (playerData[0].money < 500) {
                            paint.setColor(Color.RED);
                            paint.setStrokeWidth(density(3, den));
                            canvas.drawLine(density(77, den), density(277, den), density(157, den), density(322, den), paint);
                            canvas.drawLine(density(157, den), density(277, den), density(77, den), density(322, den), paint);
                            paint.setStrokeWidth(1);
                        }
                        break;
                    }

                    // Reached for ON and ERR. The message differs, but both show the text of the
                    // card chosen by getCardNum. cardImage holds a single bitmap, so the same
                    // image slot is drawn for every card.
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
                    // The two grp_size8 terms cancel, leaving c_width/2 - grp_size3/2. The card
                    // image is centred horizontally, with its vertical centre at 142.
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
                    // The 21-unit offset is half of three characters at size 14, which centres
                    // "閉じる".
                    canvas.drawText("閉じる", c_width/2-density(21,den), density(304,den), paint);
                    break;
                }
            }
        }
    }
}
