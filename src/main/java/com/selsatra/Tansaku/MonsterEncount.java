/*
 * Links a placeId to a monsterId with a kakuritu value in public mutable fields.
 */
package com.selsatra.Tansaku;

class MonsterEncount {
    public int syurui;
    public int id;
    public int placeId;
    public int monsterId;
    public int kakuritu;

    public MonsterEncount() {}

    /**
     * syurui is not an argument, so it stays 0 until set directly.
     */
    public MonsterEncount(int id, int placeId, int monsterId, int kakuritu) {

        this.id = id;
        this.placeId = placeId;
        this.monsterId = monsterId;
        this.kakuritu = kakuritu;
    }

}
