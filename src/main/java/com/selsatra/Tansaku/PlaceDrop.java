/*
 * Links a placeId to a categorId with num and kakuritu values; all five ints are positional, so
 * swapped arguments still compile.
 */
package com.selsatra.Tansaku;

class PlaceDrop {
    public int id;
    public int placeId;
    public int categorId;
    public int num;
    public int kakuritu;

    public PlaceDrop() {}

    public PlaceDrop(int id, int placeId, int categorId, int num, int kakuritu) {
        this.id = id;
        this.placeId = placeId;
        this.categorId = categorId;
        this.num = num;
        this.kakuritu = kakuritu;
    }

}
