/*
 * Builder-style adapter: register calls fill three lists in step, and updateData sets the items.
 * RecyclerView then asks getItemViewType, which returns a registration index. onCreateViewHolder
 * inflates the layout at that index, and onBindViewHolder passes the item to the injector at the
 * same index.
 */
package com.telnono.common.adapter.slimadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that picks an item's layout by the item's class: register(layout, injector)
 * ties the data type of the injector (its SlimInjector type argument) to that layout, and the
 * injector binds each item of that type. An item's own class is matched first, then the first
 * registered type it is an instance of.
 */
public class SlimAdapter<D> extends RecyclerView.Adapter<SlimAdapter.SlimViewHolder> {

    /**
     * The three lists are parallel: index i holds one registration's data type, layout and
     * injector, and that index is the view type.
     */
    private final List<Class<?>> dataTypes = new ArrayList<>();
    private final List<Integer> layouts = new ArrayList<>();
    private final List<SlimInjector> injectors = new ArrayList<>();
    private List<D> data = new ArrayList<>();

    /**
     * Returns a raw SlimAdapter, so the item type goes unchecked.
     */
    public static SlimAdapter create() {
        return new SlimAdapter();
    }

    public <T> SlimAdapter<D> register(int layoutRes, SlimInjector<T> injector) {
        // Registering the same data type twice keeps both entries, but the exact-match lookup
        // always finds the first.
        dataTypes.add(dataTypeOf(injector));
        layouts.add(layoutRes);
        injectors.add(injector);
        return this;
    }

    public SlimAdapter<D> attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    public SlimAdapter<D> updateData(List<D> data) {
        // The caller's list is kept, not copied, so later edits to it show after the next notify.
        // A null list becomes an empty one.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
        return this;
    }

    public List<D> getData() {
        return data;
    }

    public D getDataItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Items must not be null, since getClass is called on each. For example, with String then
        // Object registered, a String item gets type 0 and an Integer gets type 1 through
        // isAssignableFrom.
        Class<?> type = data.get(position).getClass();
        int index = dataTypes.indexOf(type);
        if (index < 0) {
            for (int i = 0; i < dataTypes.size(); i++) {
                if (dataTypes.get(i).isAssignableFrom(type)) {
                    return i;
                }
            }
            throw new IllegalArgumentException("No layout registered for " + type.getName());
        }
        return index;
    }

    @NonNull
    @Override
    public SlimViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        return new SlimViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SlimViewHolder holder, int position) {
        // Passes an empty list, so injectors always receive a non-null payloads list.
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull SlimViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The type is worked out again from the current item, so the injector always matches the
        // layout index chosen for it.
        injectors.get(getItemViewType(position)).onInject(data.get(position), holder.injector, payloads);
    }

    private static Class<?> dataTypeOf(SlimInjector<?> injector) {
        // Reads the type argument only from interfaces that the injector's class implements
        // directly. A class that inherits SlimInjector through a superclass, or one whose argument
        // is a type variable, falls back to Object.class, which every item matches.
        for (Type type : injector.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == SlimInjector.class) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof ParameterizedType) {
                    // A parameterized argument such as List<String> reduces to its raw class,
                    // List.
                    argument = ((ParameterizedType) argument).getRawType();
                }
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
            }
        }
        return Object.class;
    }

    public static class SlimViewHolder extends RecyclerView.ViewHolder {
        final IViewInjector injector;

        SlimViewHolder(View itemView) {
            super(itemView);
            injector = new DefaultViewInjector(itemView);
        }
    }
}
