/*
 * Keeps a process-wide registry of repeating java.util.Timer jobs keyed by a string tag. setTimer
 * gives each tag its own Timer, which calls back at once and then every interval milliseconds with
 * the tag and interval. deleteTimer and clear cancel and drop entries. updateTimer re-creates an
 * entry with a new interval and the old callback.
 */
package com.tencent.tcgsdk.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TimerSchedule {
	
	public static interface TimerCallback {
		void onTimer(String tag,Integer count);
	}
	
	public class TimerEntity {
		public Integer _inter;
		public String  _tag;
		public TimerTask _task;
		public Timer	_timer;
		public TimerCallback _cb;
	}

	public HashMap<String,TimerEntity> _timers = null;
	
	/**
	 * Created lazily with double-checked locking; volatile lets threads that skip the lock see a
	 * fully built object.
	 */
	public static volatile TimerSchedule _instance;
	
	public TimerSchedule() {
		this._timers = new HashMap<String,TimerEntity>();

	}
	
	public static TimerSchedule instance() {
		if (_instance ==  null) {
			synchronized(TimerSchedule.class) {
				if (_instance == null) {
					_instance = new TimerSchedule();
				}
			}
		}
		return _instance;
	}

	private void cleanEntity(TimerEntity e) {
		if (e != null) {
			e._timer.cancel();
			e._task.cancel();
			e._timer = null;
			e._task = null;
			e._cb = null;
			e._tag = null;
			
		}
	}

	public void clear() {
		Iterator<Map.Entry<String, TimerEntity>> itor = this._timers.entrySet().iterator();
        while (itor.hasNext()) {
            TimerEntity e = (TimerEntity)itor.next().getValue();
			cleanEntity(e);
			itor.remove();
        }
	}
	
	public void setTimer(String tag,Integer inter,TimerCallback cb) {
		// An existing tag is ignored, so changing its interval needs updateTimer.
		if (_timers.containsKey(tag)) {
			return;
		}
		TimerEntity e = new TimerEntity();
		e._timer = new Timer();
		e._cb = cb;
		e._tag = tag;
		e._inter = inter;
		
		e._task = new TimerTask() {// 新建一个任务
			@Override
			public void run() {	
				   TimerCallback c = e._cb;
				   if (c != null ) {
					   c.onTimer(e._tag,e._inter);
				   }
				}
		};
		
		// Timer.schedule throws IllegalArgumentException for a period of zero or less, and that
		// happens before the entry is stored.
		e._timer.schedule(e._task, 0, e._inter.intValue());// 立即执行任务，之后每隔inter毫秒执行一次
		this._timers.put(tag, e);
	}
	
	public void deleteTimer(String tag) {
		TimerEntity  ee = this._timers.get(tag);//get之后entity还在
		cleanEntity(ee);
		if (ee != null) {
			this._timers.remove(tag);
		}
	}
	
	/**
	 * The new timer fires immediately, so the callback runs once right after every update.
	 */
	public void updateTimer(String tag,Integer inter) {
		TimerEntity  ee = this._timers.get(tag);
		if (ee != null) {
			TimerCallback cb = ee._cb;
			deleteTimer(tag);
			setTimer(tag,inter,cb);
		}
	}

}
