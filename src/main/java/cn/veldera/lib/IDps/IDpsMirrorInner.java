/*
 * Declares internal mirror hooks for taking an activity, creating an event-handling server,
 * setting a content renderer and setting the connected device.
 */
package cn.veldera.lib.IDps;

import android.app.Activity;

import com.garnelor.dlna.core.ContentRenderBase;

public interface IDpsMirrorInner {
	void of(Activity mActivity);

	void createHandleEventServer();

	void setContentRender(ContentRenderBase contentRenderBase);

	void setConnectDevice();

}
