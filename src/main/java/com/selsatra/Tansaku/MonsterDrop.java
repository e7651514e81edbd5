/*
 * Links a monsterId to an itemId with categor and kakuritu values; all five ints are positional,
 * so swapped arguments still compile.
 */
package com.selsatra.Tansaku;

class MonsterDrop {
    public int id;
    public int monsterId;
    public int itemId;
    public int categor;
    public int kakuritu;

    public MonsterDrop() {}

    public MonsterDrop(int id, int monsterId, int itemId, int categor, int kakuritu) {
        this.id = id;
        this.monsterId = monsterId;
        this.itemId = itemId;
        this.categor = categor;
        this.kakuritu = kakuritu;
    }

}
