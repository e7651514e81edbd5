/*
 * Holds one player's state in public mutable fields, with stat pairs such as str and cStr as
 * doubles and values such as eWepon, nowPlace and hpPlusCounter as ints. Any code holding the
 * reference can change them directly, and nothing in this class keeps hp at or below maxHp.
 */
package com.selsatra.Tansaku;

class Player {
    public String name;
    public int sex;
    public int grpNum;
    public int maxHp;
    public int hp;
    public double str;
    public double cStr;
    public double atk;
    public double vit;
    public double cVit;
    public double def;
    public double agi;
    public double cAgi;
    public double luk;
    public double cLuk;
    public int money;
    public int eWepon;
    public int eArmor;
    public int eBag;
    public int nowPlace;
    public int nowSakusen;
    public int nowTime;
    public int hpPlusCounter;


    public Player() {}

    /**
     * All 23 arguments go to fields in declaration order, and many neighbours share a type, so a
     * swapped pair such as str and cStr still compiles.
     */
    public Player(String name, int sex, int grpNum, int maxHp, int hp, double str, double cStr, double atk, double vit, double cVit, double def, double agi, double cAgi, double luk, double cLuk, int money, int eWepon, int eArmor, int eBag, int nowPlace, int nowSakusen, int nowTime, int hpPlusCounter) {
        this.name = name;
        this.sex = sex;
        this.grpNum = grpNum;
        this.maxHp = maxHp;
        this.hp = hp;
        this.str = str;
        this.cStr = cStr;
        this.atk = atk;
        this.vit = vit;
        this.cVit = cVit;
        this.def = def;
        this.agi = agi;
        this.cAgi = cAgi;
        this.luk = luk;
        this.cLuk = cLuk;
        this.money = money;
        this.eWepon = eWepon;
        this.eArmor = eArmor;
        this.eBag = eBag;
        this.nowPlace = nowPlace;
        this.nowSakusen = nowSakusen;
        this.nowTime = nowTime;
        this.hpPlusCounter = hpPlusCounter;
    }

}
