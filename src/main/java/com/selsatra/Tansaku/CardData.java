/*
 * Holds one card record in public mutable fields; the empty constructor leaves every number at
 * zero and name and grp null.
 */
package com.selsatra.Tansaku;

class CardData {
    public int id;
    public String name;
    public String grp;
    public double str;
    public double vit;
    public double agi;
    public double luk;
    public double kakuritu;

    public CardData() {}

    /**
     * The five doubles are positional, so swapping any two of them still compiles.
     */
    public CardData(int id, String name, String grp, double str, double vit, double agi, double luk, double kakuritu) {
        this.id = id;
        this.name = name;
        this.grp = grp;
        this.str = str;
        this.vit = vit;
        this.agi = agi;
        this.luk = luk;
        this.kakuritu = kakuritu;
    }

}
