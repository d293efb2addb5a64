/*
 * Integer state, volume, progress and duration of a player, all starting at zero.
 */
package cn.veldera.lib.POCO;

public class PlayerStatus{
    public int state ;
    public int volume;
    public int progress;
    public int duration;

    public PlayerStatus(){
        state = 0;
        volume = 0;
        progress = 0;
        duration = 0;
    }
}
