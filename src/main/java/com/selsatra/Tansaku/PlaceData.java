/*
 * Holds one place record in public mutable fields; its four ints are set positionally, so swapped
 * arguments still compile.
 */
package com.selsatra.Tansaku;

class PlaceData {
    public int id;
    public String name;
    public int level;
    public int area;
    public int syurui;

    public PlaceData() {}

    public PlaceData(int id, String name, int level, int area, int syurui) {
        this.id = id;
        this.name = name;
        this.level = level;
        this.area = area;
        this.syurui = syurui;
    }

}
