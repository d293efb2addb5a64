package cn.veldera.lib.IDps;

/**
 * Listener handed to the mirror module (IDpsMirror.SetListener).
 */
public interface IDpsOpenMirrorListener {
}
