/*
 * Holds one monster's stats in public mutable fields and matches MonsterData field for field, but
 * the two types are unrelated, so converting between them means copying each field.
 */
package com.selsatra.Tansaku;

class BattleMonsterData {
    public int id;
    public String name;
    public String grp;
    public int hp;
    public int atk;
    public int def;
    public int spd;
    public int rea;

    public BattleMonsterData() {}

    public BattleMonsterData(int id, String name, String grp, int hp, int atk, int def, int spd, int rea) {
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
