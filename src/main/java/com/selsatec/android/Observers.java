/*
 * Keeps a synchronized list of observers with no nulls or duplicates; notifyObservers snapshots it
 * under the lock and calls each observer outside it, so observers may add or remove themselves
 * while being notified.
 */
package com.selsatec.android;

import java.util.ArrayList;
import java.util.Observer;

/**
 * 一组观察者：notifyObservers(data)把data交给每一个已加入的观察者（Observable参数为null）。
 */
public class Observers
{
	private final ArrayList<Observer> observers = new ArrayList<>();

	public synchronized void addObserver(Observer o)
	{
		if(o != null && !observers.contains(o))
			observers.add(o);
	}

	public synchronized void removeObserver(Observer o)
	{
		observers.remove(o);
	}

	public void notifyObservers(Object data)
	{
		ArrayList<Observer> copy;
		synchronized (this)
		{
			copy = new ArrayList<>(observers);
		}
		for(Observer o : copy)
			o.update(null, data);
	}
}
