/*
 * Three font sizes stored as the ints 0, 1 and 2 in declaration order; fromValue and getValue
 * convert between an int and the enum.
 */
package co._2cs.mojzagreb.model;

public enum FontSizeConfig {
    SMALL,NORMAL,LARGE;

    public static FontSizeConfig fromValue(int value){
        // Any unknown number falls back to NORMAL, so fromValue(5) or fromValue(-1) both yield
        // NORMAL rather than failing.
        switch (value){
            case SMALL_VALUE:
                return  SMALL;
            case NORMAL_VALUE:
                return  NORMAL;
            case LARGE_VALUE:
                return  LARGE;
            default:
                return  NORMAL;
        }
    }

    private static final int SMALL_VALUE=0;
    private static final int NORMAL_VALUE=1;
    private static final int LARGE_VALUE=2;

    public int getValue(){
        switch (this) {
            case SMALL:
                return SMALL_VALUE;
            case NORMAL:
                return NORMAL_VALUE;
            case LARGE:
                return LARGE_VALUE;
            default:
                return NORMAL_VALUE;
        }
    }

}
