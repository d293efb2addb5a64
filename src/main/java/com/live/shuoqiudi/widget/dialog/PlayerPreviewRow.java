package com.live.shuoqiudi.widget.dialog;

/**
 * One player's row of the depth-data player table: name, shirt number and the nine stat columns
 * of the chosen category, as DepthDataDialog builds them and PlayerRowAdapter shows them.
 */
public class PlayerPreviewRow {
    public String name;
    public String shirtNumber;
    public String column1;
    public String column2;
    public String column3;
    public String column4;
    public String column5;
    public String column6;
    public String column7;
    public String column8;
    public String column9;
}
