/*
 * Wraps an ArrayList and tells registered observers of each change through java.util.Observable,
 * passing an UpdateDataToObserver with the kind of change and the element involved. The mutating
 * methods change the list first and notify after, so observers already see the new contents. The
 * variants with a notify flag let callers make changes silently and announce them once.
 * getDataList returns the held list itself, so changes made to it directly reach no observer.
 */
package com.selsatec.android;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * 可被观察的列表：增删数据后通知已注册的观察者，通知参数为 {@link UpdateDataToObserver}。
 */
public class ArrayListObservable<T> extends Observable
{
	public enum UpdateTypeToObserver
	{
		add, remove, set, clear, unknow
	}

	/**
	 * What changed: the kind of change and the element it concerns.
	 */
	public static class UpdateDataToObserver<T>
	{
		private final UpdateTypeToObserver updateType;
		private final T extraData;

		public UpdateDataToObserver(UpdateTypeToObserver updateType, T extraData)
		{
			this.updateType = updateType;
			this.extraData = extraData;
		}

		public UpdateTypeToObserver getUpdateType()
		{
			return updateType;
		}

		public T getExtraData()
		{
			return extraData;
		}
	}

	/**
	 * Never null, because setDataList swaps a null argument for an empty list.
	 */
	private ArrayList<T> dataList = new ArrayList<>();

	public ArrayList<T> getDataList()
	{
		return dataList;
	}

	public void setDataList(ArrayList<T> dataList)
	{
		setDataList(dataList, true);
	}

	/**
	 * Replaces the list; observers hear of it only when notify is set.
	 */
	public void setDataList(ArrayList<T> dataList, boolean notify)
	{
		// The given list is kept itself, not copied, so later changes the caller makes to it
		// bypass notification.
		this.dataList = dataList == null ? new ArrayList<>() : dataList;
		if(notify)
			notifyObservers(new UpdateDataToObserver<T>(UpdateTypeToObserver.unknow, null));
	}

	public int size()
	{
		return dataList.size();
	}

	public T get(int index)
	{
		return dataList.get(index);
	}

	public void add(T element)
	{
		dataList.add(element);
		notifyObservers(new UpdateDataToObserver<>(UpdateTypeToObserver.add, element));
	}

	public void add(int index, T element)
	{
		dataList.add(index, element);
		// Observers get the element but not its index, exactly as for an append.
		notifyObservers(new UpdateDataToObserver<>(UpdateTypeToObserver.add, element));
	}

	public T remove(int index)
	{
		T removed = dataList.remove(index);
		notifyObservers(new UpdateDataToObserver<>(UpdateTypeToObserver.remove, removed));
		return removed;
	}

	public boolean remove(T element)
	{
		// Removing an element that is not in the list changes nothing and notifies no one.
		boolean removed = dataList.remove(element);
		if(removed)
			notifyObservers(new UpdateDataToObserver<>(UpdateTypeToObserver.remove, element));
		return removed;
	}

	public void set(int index, T element)
	{
		dataList.set(index, element);
		// Only the new element is reported; the replaced one is not.
		notifyObservers(new UpdateDataToObserver<>(UpdateTypeToObserver.set, element));
	}

	public void clear()
	{
		clear(true);
	}

	/**
	 * Empties the list; observers hear of it only when notify is set.
	 */
	public void clear(boolean notify)
	{
		dataList.clear();
		if(notify)
			notifyObservers(new UpdateDataToObserver<T>(UpdateTypeToObserver.clear, null));
	}

	public void add(T element, boolean notify)
	{
		dataList.add(element);
		if (notify)
			notifyObservers(new UpdateDataToObserver<>(UpdateTypeToObserver.add, element));
	}

	public T remove(int index, boolean notify)
	{
		T removed = dataList.remove(index);
		if (notify)
			notifyObservers(new UpdateDataToObserver<>(UpdateTypeToObserver.remove, removed));
		return removed;
	}

	@Override
	public void notifyObservers(Object data)
	{
		// Observable delivers only when its changed flag is set and clears the flag after each
		// delivery. Setting it here makes every call reach the observers, including direct calls
		// by callers.
		setChanged();
		super.notifyObservers(data);
	}

	public void registerObserver(Observer o)
	{
		addObserver(o);
	}

	public void unregisterObserver(Observer o)
	{
		deleteObserver(o);
	}
}
