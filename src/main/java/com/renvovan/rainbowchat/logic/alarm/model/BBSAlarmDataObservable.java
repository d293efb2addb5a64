/*
 * Keeps one fixed forum alarm row whose unread count changes through addUnread and clearUnread.
 * Either method can push the row to a single Observer, and a later setObserver replaces the
 * earlier one.
 */
package com.renvovan.rainbowchat.logic.alarm.model;

import java.util.Observer;

/**
 * 论坛（世界频道）提醒的数据：一个固定的会话项（类型6）及其未读数，变化时通知唯一的观察者（参数为该AlarmDto）。
 */
public class BBSAlarmDataObservable {
	private final AlarmDto alarmDto = new AlarmDto();
	private Observer observer = null;

	public BBSAlarmDataObservable() {
		alarmDto.setMessageType(6);
		alarmDto.setDataId("6");
		alarmDto.setFlagNum("0");
	}

	public void setObserver(Observer observer) {
		this.observer = observer;
	}

	public AlarmDto getAlarmDto() {
		return alarmDto;
	}

	public int getUnreadCount() {
		try {
			// Negative stored counts read as 0, and a null or non-numeric flagNum makes parseInt
			// throw, which is also read as 0.
			return Math.max(0, Integer.parseInt(alarmDto.getFlagNum()));
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Adds to the parsed count, so a stored "x" plus 2 becomes "2". A negative count can store a
	 * negative string, which getUnreadCount then reads as 0.
	 */
	public void addUnread(int count, boolean notify) {
		alarmDto.setFlagNum(String.valueOf(getUnreadCount() + count));
		alarmDto.setDate(System.currentTimeMillis());
		if (notify)
			notifyObserver();
	}

	public void clearUnread(boolean notify) {
		alarmDto.setFlagNum("0");
		if (notify)
			notifyObserver();
	}

	public void notifyObserver() {
		if (observer != null)
			observer.update(null, alarmDto);
	}
}
