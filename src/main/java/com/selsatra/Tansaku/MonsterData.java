/*
 * Holds one monster's stats in public mutable fields; with the empty constructor every int stays 0
 * and name and grp stay null until assigned.
 */
package com.selsatra.Tansaku;

class MonsterData {
    public int id;
    public String name;
    public String grp;
    public int hp;
    public int atk;
    public int def;
    public int spd;
    public int rea;

    public MonsterData() {}

    public MonsterData(int id, String name, String grp, int hp, int atk, int def, int spd, int rea) {
        this.id = id;
        this.name = name;
        this.grp = grp;
        this.hp = hp;
        this.atk = atk;
        this.def = def;
        this.spd = spd;
        this.rea = rea;
    }

}
