/*
 * Maps layout tags and binding ids to data binding classes for a module that has no layouts. Its
 * tables are empty except for binding id 0, named "_all", so every binder request returns null and
 * every tag resolves to 0. Its only dependency, the data binding library's base adapters mapper,
 * is returned from collectDependencies.
 */
package com.dylanc.viewbinding.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This library module's data binding mapper (no layouts of its own), written by hand in the form of
 * the committed com.dylanc.viewbinding.nonreflection one; the betting module's mapper names it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout ids whose root views must carry a binding tag.
  public static final SparseIntArray tagRequiredLayoutIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // tagRequiredLayoutIds has no entries, so get returns its default 0 and this check never
    // throws. With no layouts, no binding is built and null comes back.
    if (tagRequiredLayoutIds.get(layoutId) > 0 && view.getTag() == null) throw new RuntimeException("view must have a tag");
    
    ViewDataBinding binding = null;
    return binding;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null here, before views[0] is read.
    if (views == null || views.length == 0) return null;
    
    if (tagRequiredLayoutIds.get(layoutId) > 0 && views[0].getTag() == null) throw new RuntimeException("view must have a tag");
    
    ViewDataBinding binding = null;
    return binding;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as any unknown tag.
    if (tag == null) {
      return 0;
    }
    // The null check comes before unboxing, so a missing key gives 0 rather than a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    String localVal = InnerBrLookup.brNames.get(localId);
    return localVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The one entry matches the capacity of 1 given above.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse lookup from binding ids to names for convertBrIdToString; it holds only id 0.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  /**
   * Tag-to-layout-id table read by getLayoutId. It starts empty and nothing here fills it, so
   * every lookup misses.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {}
  }
}
