package com.selsatra.Tansaku;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import java.util.Random;

/**
 * カスタムサーフェイスビュークラス
 */
class CustomSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    /**
     * ON marks owned entries in pWepon and pArmor, where -1 means not owned.
     */
    private int ON = 1;
    private int OFF = 0;

    public static int loadStartNum;

    String name = "";

    //データを表示する始めの場所（ステートとアイテム、武器、防具の項目の時のみ）
    private int DataDrawNum = 0;

    //データを表示しているときはON
    private int DataDrawFlg = 0;

    //プラスされる数値（宝箱用)
    private int plus_chest = 0;
    private int chestCounter = 0;

    //プラスされる数値（エンカウント用)
    private int plus_monster = 0;
    private int monsterCounter = 0;

    /*-----------------------------データベース関連--------------------------------------*/
    //プレイヤーデータ
    static Player[] playerData = {new Player("abcD", 0, 0, 200, 200, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 1.0, 0.0, 500, 0, 0, 0, 0, 0, 0, 0)};
    //バトルしているモンスターデータ
    static BattleMonsterData[] battleMonsterData = {new BattleMonsterData(0, "", "", 0, 0, 0, 0, 0)};

    static WeponData[] weponData;//武器のデータベース用配列
    static ArmorData[] armorData;//防具のデータベース用配列
    static ItemData[] itemData;//アイテムのデータベース用配列
    static PlaceData[] placeData;//場所のデータベース用配列
    static MonsterData[] monsterData;//モンスターのデータベース用配列
    static MonsterEncount[] monsterEncount;//モンスターエンカウントのデータベース用配列
    static PlaceDrop[] placeDrop;//場所のアイテムのデータベース用配列
    static MonsterDrop[] monsterDrop;//モンスターのアイテムのデータベース用配列
    static BagData[] bagData;//バッグのデータ
    /*--------------------------------------------------------------------------------------*/

    /*--------------------戦闘関連　攻撃の時ゲージが500超えるたびに攻撃--------------------------*/
    private int pGage = 0;//プレイヤーゲージ
    private int mGage = 0;//モンスターゲージ
    private int gameOverFlg = OFF;
    /*--------------------------------------------------------------------------------------*/

    /*------------------------------装備変更画面関連-----------------------------------------*/
    private int eChangeFlg = OFF;//装備変更フラグ
    private int changePage = 0;//装備変更ページ変数
    private int changeCheckWindow = OFF;//装備変更確認ウィンドウフラグ
    /*--------------------------------------------------------------------------------------*/

    /*----------------------------ステータス画面関連----------------------------------------*/
    private int statePage = 0;
    /*---------------------------------------------------------------------------------------*/

    //ユーザーデータのフラグ達
    static ArrayList<Integer> pTokusyu = new ArrayList<Integer>();//持っている特殊能力
    static ArrayList<Integer> pWepon = new ArrayList<Integer>();//持っている武器
    static ArrayList<Integer> pArmor = new ArrayList<Integer>();//もっている防具

    static ArrayList<Integer> pGetItem = new ArrayList<Integer>();//探索で得たアイテム
    static ArrayList<Integer> pGetWepon = new ArrayList<Integer>();//探索で得た武器
    static ArrayList<Integer> pGetArmor = new ArrayList<Integer>();//探索で得た防具


    /**
     * Column 1 is set on encounter, 2 on defeat, and 3 onward per drop row obtained.
     */
    public static int[][] zukanMonster;//図鑑フラグ　[モンスター番号][1:遭遇, 2:討伐, 3～:ドロップ]

    //探索関連
    public static int tansakuTime_S = 0;
    static int tansaku_sec = 0;//探索状態
    static int tan_mein_sec = 0;
    int[] timeSecond = {900, 1800, 3600, 10800, 28800};//探索時間指定

    static int mouke = 0;//一回の探索で入手できるお金

    static long timeLag = 0;

    static ArrayList<String> logTable;
    static ArrayList<Integer> logColorTable;

    private void tansaku_main() {
        /*----------回復パッシブ---------*/
        if (tansakuTime_S % 120 == 0) playerData[0].hp = playerData[0].hp + playerData[0].hp / 100;//現在HPの1%を回復
        if (playerTokusyuCheck(4) && tansakuTime_S % 50 == 0) playerData[0].hp++;
        if (playerTokusyuCheck(3) && tansakuTime_S % 25 == 0) playerData[0].hp++;
        if (playerTokusyuCheck(5) && tansakuTime_S % 10 == 0) playerData[0].hp++;
        // Clamp after all heals so the passives together never exceed maxHp.
        if (playerData[0].hp > playerData[0].maxHp) playerData[0].hp = playerData[0].maxHp;//上限指定

        /*----------素早さ上昇---------*/
        if (tansakuTime_S % 300 == 0) playerAgiUp(true);

        /*----------幸運上昇---------*/
        if (tansakuTime_S % 900 == 0) playerLukUp(true);

		/*---------------探索終了処理---------------*/
        if (timeSecond[playerData[0].nowTime] <= tansakuTime_S) tansakuEnd();

        /*-------------イベント【宝発見】--------------*/
        if (chestSearch()) {//宝発見
            Random rand = new Random();
            // placeDrop rows for a place must sit in a contiguous block of four, starting at the
            // first row whose placeId matches. Only the first 71 rows are searched for that start.
            for (int i = 0; i < 71; i++) {
                if (playerData[0].nowPlace == placeDrop[i].placeId) {
                    int num = i;
                    for (int j = 0; j < 4; j++) {
                        int randritu = rand.nextInt(1000);
                        // kakuritu is out of 1000 here, so 50 means a 5% chance. Each of the four
                        // rows after the place's first row is rolled on its own, so one chest can
                        // yield several drops.
                        if (placeDrop[num + j].kakuritu > randritu) {//kakuritu
                            if (placeDrop[num + j].categorId == 0) {
                                //アイテム
                                saveLog("お宝を発見！", 2);
                                if (bagMaxCheck()) {//持ち物に空きがない場合
                                    saveLog("これ以上は荷物を持てない。", 1);
                                } else {//持てるならば
                                    itemZukanAdd(placeDrop[num + j].num);//アイテム図鑑処理
                                    pGetItem.add(placeDrop[num + j].num);
                                    saveLog(itemData[placeDrop[num + j].num].name + "を手に入れた。", 2);
                                }
                            } else if (placeDrop[num + j].categorId == 1) {//武器のランダムドロップ処理
                                // -1 marks a weapon not yet owned; owned weapons are skipped
                                // without a message.
                                if (pWepon.get(weponData[placeDrop[num + j].num].id) == -1) {
                                    saveLog("お宝を発見！", 2);
                                    if (bagMaxCheck()) {//持ち物に空きがない場合
                                        saveLog("これ以上は荷物を持てない。", 1);
                                    } else {//持てるならば
                                        pGetWepon.add(placeDrop[num + j].num);
                                        pWepon.set(weponData[placeDrop[num + j].num].id, ON);
                                        saveLog(weponData[placeDrop[num + j].num].name + "を手に入れた", 2);
                                    }
                                }
                            } else if (placeDrop[num + j].categorId == 2) {//防具のランダムドロップ処理
                                if (pArmor.get(armorData[placeDrop[num + j].num].id) == -1) {
                                    saveLog("お宝を発見！", 2);
                                    if (bagMaxCheck()) {//持ち物に空きがない場合
                                        saveLog("これ以上は荷物を持てない。", 1);
                                    } else {//持てるならば
                                        pGetArmor.add(placeDrop[num + j].num);
                                        pArmor.set(armorData[placeDrop[num + j].num].id, ON);
                                        saveLog(armorData[placeDrop[num + j].num].name + "を手に入れた", 2);
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
            }
        } /*-------------イベント【魔物遭遇】--------------*/
        else if (mamonoEncount()) {//魔物遭遇
            Random rand = new Random();
            int monsterNo = 0;
            for (int i = 0; i < 100; i++) {
                if (playerData[0].nowPlace == monsterEncount[i].placeId) {//場所が同じならば
                    int randritu = rand.nextInt(100);
                    for (int j = 0; j < placeData[playerData[0].nowPlace].syurui; j++) {
                        // Weighted pick over this place's consecutive encounter rows. The roll is
                        // 0–99, and each row's kakuritu is subtracted until the remainder fits.
                        // With rows of 40 and 60 and a roll of 55: 55 > 40 leaves 15, which is ≤
                        // 60, so the second row wins. If no row matches, monsterNo stays 0.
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
            zukanMonster[battleMonsterData[0].id][1] = ON;

            saveLog(battleMonsterData[0].name + " に遭遇した。", 0);
            // Loops until an escape, win or defeat returns. A result of 0 means neither gauge has
            // reached 500 yet.
            while (true) {
                int atackFlg = attackGage((int) playerData[0].agi + (int) playerData[0].cAgi, battleMonsterData[0].spd);
                if (atackFlg == 1) {
                    // Only the player gauge is reset here; the monster gauge is reset inside
                    // attackMonster.
                    pGage = 0;
                    // Strategy 1 flees only at or below a fifth of max HP (40 for maxHp 200).
                    // Strategy 2 always tries to flee.
                    if ((playerData[0].nowSakusen == 1 && playerData[0].hp <= playerData[0].maxHp / 5) || (playerData[0].nowSakusen == 2)) {
                        if (runawayPlayer()) return;
                    } else if (attackPlayer()) return;
                } else if (atackFlg == 2) {
                    if (attackMonster()) return;
                }
            }
        }
    }

    private boolean runawayPlayer() {
        Random rand = new Random();
        int ranAway = rand.nextInt(100);
        // Escape succeeds on rolls 0–65 (66%) when faster than the monster, otherwise on rolls
        // 0–35 (36%).
        if ((int) playerData[0].agi + (int) playerData[0].cAgi > battleMonsterData[0].spd) {//player
            if (ranAway <= 65) {
                saveLog(battleMonsterData[0].name + "から逃げ切った！", 3);
                //逃げ処理
                battleInit();
                tan_mein_sec = 0;
                return true;
            } else {
                saveLog("逃げ切れなかった！", 1);
            }
        } else {//enemy
            if (ranAway <= 35) {
                saveLog(battleMonsterData[0].name + "から逃げ切った！", 3);
                //逃げ処理
                battleInit();
                tan_mein_sec = 0;
                return true;
            } else {
                saveLog("逃げ切れなかった！", 1);
            }
        }
        return false;
    }

    private boolean attackPlayer() {
        Random rand = new Random();
        int hitcheck = (int) playerData[0].agi + (int) playerData[0].cAgi - battleMonsterData[0].spd;//hitcheckに数字を代入
        // The attack goes through when the 0–99 roll is above hitcheck. The cap of 90 keeps rolls
        // 91–99 always passing, and a negative hitcheck lets every roll pass.
        if (hitcheck > 90) hitcheck = 90;//命中率に上限を設定
        int hit = rand.nextInt(100);//0～99のランダムな数値、命中判定に使う

        if (hitcheck < hit) {//プレイヤーの攻撃
            int monsterDef = battleMonsterData[0].def;
            if (playerTokusyuCheck(14) && rand.nextInt(100) < 5) monsterDef = 0;//5パーセントで相手を防御無視
            int dam = pDamage(playerData[0].atk, monsterDef);
            if (dam < 1) dam = 1;//ダメージは最低１は入る
            // Each landed attack adds 0.002 strength, and atk is recomputed from the weapon at
            // once.
            playerStrUp(true);
            //3パーセントで即勝利
            if (playerTokusyuCheck(8) && rand.nextInt(100) < 3) {
                saveLog(battleMonsterData[0].name + " に勝利した。", 0);
                zukanMonster[battleMonsterData[0].id][2] = ON;
                mamonoDrop(battleMonsterData[0].id);
                battleInit();
                tan_mein_sec = 0;
                return true;
            }

            //盗むチェック
            if (playerTokusyuCheck(2)) {
                int steal = rand.nextInt(100);
                // The 2% steal is rolled before damage is applied, so it can still happen on the
                // blow that wins.
                if (steal < 2) nusumi(battleMonsterData[0].id);
            }
            battleMonsterData[0].hp = battleMonsterData[0].hp - dam;
            if (battleMonsterData[0].hp <= 0) {
                saveLog(battleMonsterData[0].name + " に勝利した。", 0);
                zukanMonster[battleMonsterData[0].id][2] = ON;
                mamonoDrop(battleMonsterData[0].id);
                battleInit();
                return true;
            }
        }
        return false;
    }

    private boolean attackMonster() {
        mGage = 0;
        Random rand = new Random();
        int dam = eDamage(battleMonsterData[0].atk, (double) playerData[0].def);
        int gurdFlg = OFF;
        // Vitality grows on every monster attack, even one that is guarded.
        playerVitUp(true, false);
        if (dam < 1) dam = 1;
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
            if (playerData[0].hp <= 0) {
                gameOverFlg = ON;
                // Ends the expedition with the defeat messages and penalty, then returns true so
                // the battle loop stops.
                tansakuEnd();
                return true;
            } else if (playerTokusyuCheck(13)) {//反撃チェック
                int Counter = rand.nextInt(100);
                if (Counter < 5) attackPlayer();
            }
        } else {
            saveLog("　敵の攻撃を完全に防いだ", 0);
        }
        return false;
    }

    private void tansakuEnd() {
        timeLag = 0;
        battleInit();
        if (gameOverFlg == ON) {
            saveLog(battleMonsterData[0].name + "に敗北。", 1);
            saveLog(playerData[0].name + "は戦闘不能になってしまった。", 1);

            if (!playerTokusyuCheck(11)) {//持っていたらペナルティなし
                //お金を１０分の１をなくす(切り捨て）
                int lostMoney = (int) (playerData[0].money / 10);
                playerData[0].money = playerData[0].money - lostMoney;
                saveLog("その際、" + lostMoney + "を失ってしまった…", 1);
            }
        } else {
            saveLog("指定した時間になりました。", 4);
            saveLog("探索を打ち切ります。", 4);
        }
        /*------------手に入れたアイテムの売値を合計する-------------*/
        for (int i = 0; i < bagData[playerData[0].eBag].capacity; i++) {
            if (pGetItem.size() > i) mouke = mouke + itemData[pGetItem.get(i)].urine;
        }
        // State 1 marks a finished expedition; tansakuInit sets 2.
        tansaku_sec = 1;
    }

    private int pDamage(double atk, int def) {
        // With atk 10.5 and def 6, damage is 21 - 6 = 15. A zero or negative result is raised to 1
        // by the caller.
        int dam = (int) (2 * atk) - (int) def;
        return dam;
    }

    private int eDamage(int atk, double def) {
        int dam = atk * 2 - (int) def;
        // Only negative results become 1; a result of exactly 0 is raised to 1 by the caller.
        if (dam < 0) dam = 1;
        return dam;
    }

    /**
     * Each call adds both speeds to their gauges. With pAgi 120, the gauge goes 120, 240, 360,
     * 480, 600, so the player acts on the fifth call.
     */
    private int attackGage(int pAgi, int mAgi) {
        pGage = pGage + pAgi;
        mGage = mGage + mAgi;

        if (pGage < 500 && mGage < 500) {
            return 0;
        } else {
            // The player is checked first. If both gauges pass 500 on the same call, the player
            // acts and the monster's gauge is kept, so it acts on the next call.
            if (pGage >= 500)
                return 1;
            else if (mGage >= 500)
                return 2;
            else
                return 0;
        }
    }

    private void nusumi(int monsterNo) {
        Random rand = new Random();
        int num;
        for (int i = 0; i < 300; i++) {
            if (monsterNo == monsterDrop[i].monsterId) {
                num = i;

                // One of the monster's three drop rows is chosen; row n sets zukan column n + 3.
                int itemNo = rand.nextInt(3);
                Integer x = monsterDrop[num + itemNo].id;
                if (x != null) {
                    if (monsterDrop[num + itemNo].categor == 0) {//itemを盗んだ場合
                        if (bagMaxCheck() == false) {//持ち物に空きがある場合
                            itemZukanAdd(monsterDrop[num + itemNo].itemId);
                            zukanMonster[monsterNo][itemNo + 3] = ON;
                            pGetItem.add(monsterDrop[num + itemNo].itemId);
                            saveLog(itemData[monsterDrop[num + itemNo].itemId].name + "を盗んだ。", 2);
                        }
                    } else if (monsterDrop[num + itemNo].categor == 1) {
                        if (bagMaxCheck() == false) {
                            if (pWepon.get(weponData[monsterDrop[num + itemNo].itemId].id) == -1) {
                                zukanMonster[monsterNo][itemNo + 3] = ON;
                                pGetWepon.add(monsterDrop[num + itemNo].itemId);
                                pWepon.set(weponData[monsterDrop[num + itemNo].itemId].id, ON);
                                saveLog(weponData[monsterDrop[num + itemNo].itemId].name + "を盗んだ。", 2);
                            }
                        }
                    } else if (monsterDrop[num + itemNo].categor == 2) {
                        if (bagMaxCheck() == false) {
                            if (pArmor.get(armorData[monsterDrop[num + itemNo].itemId].id) == -1) {
                                zukanMonster[monsterNo][itemNo + 3] = ON;
                                pGetArmor.add(monsterDrop[num + itemNo].itemId);
                                pArmor.set(armorData[monsterDrop[num + itemNo].itemId].id, ON);
                                saveLog(armorData[monsterDrop[num + itemNo].itemId].name + "を盗んだ。", 2);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    private void mamonoDrop(int monsterNo) {
        Random rand = new Random();
        int num;
        for (int i = 0; i < 300; i++) {
            if (monsterNo == monsterDrop[i].monsterId) {
                num = i;
                for (int j = 0; j < 3; j++) {
                    int kakuritu = rand.nextInt(100);
                    // Each of the three rows is rolled separately out of 100. A kakuritu of -1
                    // marks an empty row.
                    if (monsterDrop[num + j].kakuritu > kakuritu && monsterDrop[num + j].kakuritu != -1) {
                        if (monsterDrop[num + j].categor == 0) {
                            if (bagMaxCheck()) {//持ち物に空きがない場合
                                saveLog("これ以上荷物を持てない。", 1);
                            } else {
                                itemZukanAdd(monsterDrop[num + j].itemId);
                                zukanMonster[monsterNo][j + 3] = ON;
                                pGetItem.add(monsterDrop[num + j].itemId);
                                saveLog("戦利品：" + itemData[monsterDrop[num + j].itemId].name, 2);
                            }
                        } else if (monsterDrop[num + j].categor == 1) {
                            if (bagMaxCheck()) {
                                saveLog("これ以上荷物を持てない。", 1);
                            } else if (pWepon.get(weponData[monsterDrop[num + j].itemId].id) == -1) {
                                zukanMonster[monsterNo][j + 3] = ON;
                                pGetWepon.add(monsterDrop[num + j].itemId);
                                pWepon.set(weponData[monsterDrop[num + j].itemId].id, ON);
                                saveLog("戦利品：" + weponData[monsterDrop[num + j].itemId].name, 2);
                            }
                        } else if (monsterDrop[num + j].categor == 2) {
                            if (bagMaxCheck()) {
                                saveLog("これ以上荷物を持てない。", 1);
                            } else if (pArmor.get(armorData[monsterDrop[num + j].itemId].id) == -1) {
                                zukanMonster[monsterNo][j + 3] = ON;
                                pGetArmor.add(monsterDrop[num + j].itemId);
                                pArmor.set(armorData[monsterDrop[num + j].itemId].id, ON);
                                saveLog("戦利品：" + armorData[monsterDrop[num + j].itemId].name, 2);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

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
        // Encounters happen with a chance of 1 in (350 - speed - bonus - misses). With speed 50,
        // no trait and no misses that is 1/300; after 100 misses it is 1/200. Trait 9 lowers the
        // bound by 50 and trait 10 raises it by 50. The total must stay under 350, since nextInt
        // needs a positive bound.
        if (rand.nextInt(350 - ((int) playerData[0].agi + (int) playerData[0].cAgi) - plus_monster - monsterCounter) == 0) {//外れるたびに確率が上がる
            monsterCounter = 0;
            encountFlg = true;
        } else {
            monsterCounter = monsterCounter + 1;
            encountFlg = false;
        }
        return encountFlg;
    }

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
        // Chest chance is 1 in (750 - speed - luck - bonus - misses). A total of 100 with no trait
        // gives 1/650. Traits 6 and 7 add 25 and 50 to the bound.
        if (rand.nextInt(750 - ((int) playerData[0].agi + (int) playerData[0].cAgi + (int) playerData[0].luk + (int) playerData[0].cLuk) - plus_chest - chestCounter) == 0) {//外れるたびに確率が上がる
            chestCounter = 0;
            chestFlg = true;
        } else {
            chestCounter = chestCounter + 1;
            chestFlg = false;
        }
        return chestFlg;
    }

    private void battleInit() {
        pGage = 0;
        mGage = 0;
    }

    private void initState() {//画面ステート初期化
        statePage = 0;
        DataDrawFlg = OFF;
        DataDrawNum = 0;
        eChangeFlg = OFF;
        changeCheckWindow = OFF;
        changePage = 0;
        loadStartNum = 0;
    }

    private void tansakuInit() {//探索初期化
        tansaku_sec = 2;
    }

    private void saveLog(String mes, int color) {//戦闘ログ処理
        // The two lists stay parallel, so a message and its color share an index.
        logTable.add(mes);
        logColorTable.add(color);
    }

    private boolean playerTokusyuCheck(int tokusyuId) {//プレイヤーの特殊能力チェック
        // -1 means the ability is not held; any other value counts as held. The list must be
        // longer than the id.
        if (pTokusyu.get(tokusyuId) == -1)
            return false;
        else
            return true;
    }

    private boolean bagMaxCheck() {
        // Weapons and armor gathered count toward the same capacity as items. Only an exact match
        // counts as full.
        if ((pGetItem.size() + pGetWepon.size() + pGetArmor.size()) == bagData[playerData[0].eBag].capacity) {
            return true;
        } else {
            return false;
        }
    }

    private void playerStrUp(boolean exeFlg) {//力のパラメータを変化させる
        if (exeFlg) playerData[0].str += 0.002;
        // Strength is kept within 1–999 before atk is rebuilt from the weapon's power plus both
        // strength values.
        if (playerData[0].str > 999) playerData[0].str = 999;
        else if (playerData[0].str < 1) playerData[0].str = 1;
        playerData[0].atk = weponData[playerData[0].eWepon].power + playerData[0].str + playerData[0].cStr;
    }
}
