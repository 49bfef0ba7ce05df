/*
 * Serializable bean for one level option: a title, a nested LevelValue, and a choose flag. The
 * flag starts false and is the only settable value, so the selection state is kept on the option
 * itself.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;

public class VehicleLevelData implements Serializable {

    private String title;
    private LevelValue value;
    private boolean choose;

    public String getTitle() {
        return title;
    }

    public LevelValue getValue() {
        return value;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    /**
     * Read-only inner value with an icon string; level and type are ints and read 0 when they were
     * never filled.
     */
    public static class LevelValue implements Serializable {
        private int level;
        private int type;
        private String icon;

        public int getLevel() {
            return level;
        }

        public int getType() {
            return type;
        }

        public String getIcon() {
            return icon;
        }
    }
}
