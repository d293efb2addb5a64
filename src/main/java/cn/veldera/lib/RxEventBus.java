/*
 * Process-wide event bus: one lazily created instance wraps a serialized PublishSubject, emit
 * pushes any object into it, and each on call subscribes a consumer filtered by type, with
 * delivery on the Android main thread. Every subscription's Disposable is filed under a string
 * key, either the event class's canonical name or a caller-given key, in a shared map that un,
 * clean and clear dispose and remove. The map is created on the first on call, so the query
 * methods report empty until then.
 */
package cn.veldera.lib;

import cn.veldera.lib.POCO.DpsActionRequest;
import cn.veldera.lib.wozkit.WozLogger;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RxEventBus {
  public static volatile RxEventBus instance;
  public Subject<Object> subject;

  public HashMap<String, CompositeDisposable> subscriptions;

  private RxEventBus() {
    // Serializing lets emit be called from several threads, since a bare PublishSubject's onNext
    // must not be called concurrently.
    subject = PublishSubject.create().toSerialized();
  }

  /**
   * Double-checked locking: the volatile field lets the unlocked first check see a fully built
   * instance, and the lock ensures only one is created.
   */
  public static RxEventBus of() {
    if (instance == null) {
      synchronized (RxEventBus.class) {
        if (instance == null) {
          instance = new RxEventBus();
        }
      }
    }
    return instance;
  }

  public static void logRequestError(Throwable throwable) throws Exception {
    WozLogger.e(throwable.getLocalizedMessage());
    throwable.printStackTrace();
  }

  public static void logEventError(Throwable throwable) throws Exception {
    WozLogger.e(throwable.getLocalizedMessage());
    throwable.printStackTrace();
  }

  public <T> boolean HasKey(Class<T> eventType) {
    if (subscriptions != null) {
      String key = eventType.getCanonicalName();
      return subscriptions.containsKey(key);
    }
    return false;
  }

  public boolean HasKey(String key) {
    if (subscriptions != null) {
      return subscriptions.containsKey(key);
    }
    return false;
  }

  public Set<String> KeySet() {
    if (subscriptions != null) {
      return subscriptions.keySet();
    }
    HashMap<String, CompositeDisposable> empty = new HashMap<>();
    return empty.keySet();
  }

  public int Size() {
    if (subscriptions != null) {
      return subscriptions.size();
    }
    return 0;
  }

  public void clean() {
    if (subscriptions != null) {
      for (CompositeDisposable composite : subscriptions.values()) {
        if (composite != null) composite.dispose();
      }
      subscriptions.clear();
    }
  }

  public void clear() {
    if (subscriptions == null) return;
    for (CompositeDisposable composite : subscriptions.values()) {
      if (composite != null) composite.dispose();
    }
    subscriptions.clear();
  }

  public void emit(Object object) {
    subject.onNext(object);
  }

  public boolean hasObservers() {
    return subject.hasObservers();
  }

  public void log() {
    if (subscriptions != null) {
      for (Map.Entry<String, CompositeDisposable> entry : subscriptions.entrySet()) {
        String key = entry.getKey();
      }
    }
  }

  public <T> void on(Class<T> eventType, Consumer<T> next) {
    if (subscriptions == null) subscriptions = new HashMap<>();
    // Each call adds a new subscription, and events emitted before it are never seen because a
    // PublishSubject does not replay; BUFFER queues events the main thread has not yet consumed.
    Disposable d =
        subject
            .toFlowable(BackpressureStrategy.BUFFER)
            .ofType(eventType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(next, RxEventBus::logEventError);
    String key = eventType.getCanonicalName();
    // Several subscribers for the same class share one CompositeDisposable, so un on that class
    // ends all of them together.
    if (subscriptions.get(key) != null) subscriptions.get(key).add(d);
    else {
      CompositeDisposable composite = new CompositeDisposable();
      composite.add(d);
      subscriptions.put(key, composite);
    }
  }

  /**
   * Always filters DpsActionRequest events whatever the key; the key only groups the disposables,
   * so subscribers under different keys all receive the same requests.
   */
  public void on(String key, Consumer<DpsActionRequest> next) {
    if (subscriptions == null) subscriptions = new HashMap<>();
    Disposable d =
        subject
            .toFlowable(BackpressureStrategy.BUFFER)
            .ofType(DpsActionRequest.class)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(next, RxEventBus::logRequestError);
    if (subscriptions.get(key) != null) subscriptions.get(key).add(d);
    else {
      CompositeDisposable composite = new CompositeDisposable();
      composite.add(d);
      subscriptions.put(key, composite);
    }
  }

  public void un(Object obj) {
    if (subscriptions == null) return;
    // Accepts a Class or an instance; for an instance the key comes from its runtime class, so
    // passing an instance of a subclass of the registered type finds no entry.
    Class<?> objClass = obj instanceof Class ? (Class<?>) obj : obj.getClass();
    String key = objClass.getCanonicalName();
    if (!subscriptions.containsKey(key)) return;
    if (subscriptions.get(key) != null) {
      subscriptions.get(key).dispose();
    }
    subscriptions.remove(key);
  }

  public void un(String key) {
    if (subscriptions == null) return;
    if (!subscriptions.containsKey(key)) return;
    if (subscriptions.get(key) != null) {
      subscriptions.get(key).dispose();
    }
    subscriptions.remove(key);
  }
}
