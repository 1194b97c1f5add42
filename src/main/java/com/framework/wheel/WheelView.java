/*
 * Shows adapter items as a vertical wheel with the current item centered. Views for a window of
 * indices around currentItem sit in a private vertical LinearLayout that is measured, laid out and
 * drawn by hand. On each draw, rebuildItems recycles the views that left the window through
 * ViewRecycler and adds the missing ones. Touch events go to a WheelScroller built with
 * scrollingListener, and pixel moves passed to doScroll shift scrollOffset and step currentItem by
 * whole items. In cyclic mode, indices wrap modulo the item count.
 */
package com.framework.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.app.LayoutIds;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class WheelView extends View{
	
	/**
	 * Colors in ARGB: the first is opaque and the other two have zero alpha, so each shadow fades
	 * from solid at the edge to clear toward the middle.
	 */
	private static final int GRADIENT_COLORS[] = {0xFFE7F4E7, 0x00E7F4E7, 0x00E7F4E7};

	private LinearLayout itemsLayout;
	
	/**
	 * Adapter index of itemsLayout's first child. It can be negative or past the count in cyclic
	 * mode, and drawItems offsets by currentItem - firstItem.
	 */
	private int firstItem;

	private WheelAdapter viewAdapter;
	
	private int currentItem = 0;
	
	private int visibleItems = 5;
	
	/**
	 * Zero means not yet known; getItemHeight caches the first nonzero height it finds.
	 */
	private int itemHeight = 0;
	
	private Drawable centerDrawable;
	
	boolean cyclic = false;
	
	private GradientDrawable topShadow;
	private GradientDrawable bottomShadow;
	
	private ViewRecycler recycler = new ViewRecycler(this);
	
	private List changeListeners = new LinkedList();
	
	private List scrollStateListeners = new LinkedList();
	
	private List scrollListeners = new LinkedList();
	
	WheelScroller scroller;
	
	ScrollingListener scrollingListener = new ScrollingListenerImpl(this);
	
	private DataSetObserver dataSetObserver = new DataSetObserverImpl(this);
	
    /** Scrolling flag */
    boolean scrolling;
    
 // Scrolling offset
    int scrollOffset;
    
	public WheelView(Context context) {
		super(context);
		initData(context);
	}
	
	public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }
	
	public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context);
    }
	
	/**
	 * Runs after the field initializers, so scrollingListener already exists when the scroller
	 * receives it.
	 */
	private void initData(Context context) {
        scroller = new WheelScroller(getContext(), scrollingListener);
    }
	
	/**
	 * Subtracts the current offset so the wheel ends aligned: with 40 px items, 2 items and an
	 * offset of 10, the scroller moves 70 px.
	 */
	public void scroll(int itemsToScroll, int time) {
        int distance = itemsToScroll * getItemHeight() - scrollOffset;
        scroller.startScroll(distance, time);
    }
	
	private int getDesiredHeight(LinearLayout layout) {
        if (layout != null && layout.getChildAt(0) != null) {
            itemHeight = layout.getChildAt(0).getMeasuredHeight();
        }
        // Takes a fifth of an item off the full window: 40 px items with 5 visible give 200 - 8 =
        // 192.
        int desired = itemHeight * visibleItems - itemHeight * 10 / 50;
        return Math.max(desired, getSuggestedMinimumHeight());
    }
	
	private void drawShadows(Canvas canvas) {
        // Each shadow covers 1.6 items, 64 px for 40 px items. The drawables come from
        // initResourceDrawables, so a measure pass must have run first.
        int height = (int)(1.6 * getItemHeight());
        topShadow.setBounds(0, 0, getWidth(), height);
        topShadow.draw(canvas);
        
        bottomShadow.setBounds(0, getHeight() - height, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }
	
	/**
	 * Adds delta to scrollOffset and turns whole items of it into a new current item; a remainder
	 * over half an item counts as one more step. With 40 px items, currentItem 5 and delta 65, one
	 * item is scrolled with 25 left over, so the shift becomes 3 and the offset 65 - 80 = -15.
	 * Without cycling, the index is clamped to 0..count-1 and the excess stays in scrollOffset.
	 */
	void doScroll(int delta) {
        scrollOffset += delta;
        
        int itemHeight = getItemHeight();
        int itemsScrolled = scrollOffset / itemHeight;
        int offset = scrollOffset % itemHeight;
        
        int currentShift = currentItem - itemsScrolled;
        
        int itemCount = viewAdapter.getItemsCount();
        
        int overflow = Math.abs(offset);
        
        if (overflow <= itemHeight / 2) {
            offset = 0;
        }
        
        if (cyclic && itemCount > 0) {
            if (offset > 0) {
                currentShift--;
                itemsScrolled++;
            } else if (offset < 0) {
                currentShift++;
                itemsScrolled--;
            }
            while (currentShift < 0) {
                currentShift += itemCount;
            }
            currentShift %= itemCount;
        } else {
        	if (currentShift < 0) {
    			itemsScrolled = currentItem;
                currentShift = 0;
            } else if (currentShift >= itemCount) {
            	itemsScrolled = currentItem - itemCount + 1;
                currentShift = itemCount - 1;
            } else if (currentShift > 0 && offset > 0) {
            	currentShift--;
            	itemsScrolled++;
            } else if (currentShift < itemCount - 1 && offset < 0) {
            	currentShift++;
            	itemsScrolled--;
            }
        }
        
        // Saved because a scrollToItem without animation resets scrollOffset to 0.
        int oldOffset = scrollOffset;
        if (currentShift != currentItem) {
        	scrollToItem(currentShift, false);
        } else {
            invalidate();
        }
        
        scrollOffset = oldOffset - itemsScrolled * itemHeight;
        // Keeps a large positive offset between one and two view heights: 450 in a 200 px view
        // becomes 50 + 200 = 250.
        if (scrollOffset > getHeight()) {
        	scrollOffset = scrollOffset % getHeight() + getHeight();
        }
    }
	
	/**
	 * Prefers the cached height, then the first child's laid-out height, which it caches. Failing
	 * both, it returns height / visibleItems without caching: 40 for a 200 px view with 5 items,
	 * or 0 before layout.
	 */
	private int getItemHeight() {
        if (itemHeight != 0) {
            return itemHeight;
        }
        
        if (itemsLayout != null && itemsLayout.getChildAt(0) != null) {
            itemHeight = itemsLayout.getChildAt(0).getHeight();
            return itemHeight;
        }

        return getHeight() / visibleItems;
    }
	
	private void drawItems(Canvas canvas) {
        canvas.save();

        // Puts the center of the current item at the middle of the view. With first 2, current 5,
        // 40 px items and a 200 px view, top = 120 - 80 = 40, so item 5 spans 80 to 120. The 10 px
        // shift matches the 20 px taken off the layout's width.
        int top = (currentItem - firstItem) * getItemHeight() + 
        		(getItemHeight() - getHeight()) / 2;
        canvas.translate(10, - top + scrollOffset);
        
        itemsLayout.draw(canvas);
        
        canvas.restore();
    }
	
	private boolean addItemView(int index, boolean first) {
        View view = getItemView(index);
        boolean result = false;
        if (view != null) {
            if (first) {
            	itemsLayout.addView(view, 0);
            } else {
            	itemsLayout.addView(view);
            }
            result = true;
        }
        return result;
    }
	
	/**
	 * Measures the items once unconstrained to get their natural width, and adds 20 px unless the
	 * width is given EXACTLY. It caps the result under AT_MOST, then measures again at width - 20:
	 * a natural 120 under AT_MOST 300 gives 140.
	 */
	private int measureLayout(int widthSize, int mode) {
        initResourceDrawables();
        
        int width = widthSize;
        
        itemsLayout.setLayoutParams(
        		new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        
        itemsLayout.measure(
        		MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED), 
        		MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        width = itemsLayout.getMeasuredWidth();
        
        if (mode != MeasureSpec.EXACTLY) {
            int desired = width + 20;
            width = Math.max(desired, getSuggestedMinimumWidth());
            
            if (mode == MeasureSpec.AT_MOST && widthSize < width) {
                width = widthSize;
            }
        } else {
            width = widthSize;
        }
        
        itemsLayout.measure(
        		MeasureSpec.makeMeasureSpec(width - 20, MeasureSpec.EXACTLY), 
        		MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        return width;
    }
	
	private void drawCenterDrawable(Canvas canvas) {
        int x = 0;
        int y = (int)(getHeight() / 2);
        // Halves before scaling, in integer math: 40 px items give 20 * 1.2 = 24, a 48 px band
        // around the middle.
        int h = (int)(getItemHeight() / 2 * 1.2);
        centerDrawable.setBounds(x, y - h, getWidth(), y + h);
        centerDrawable.draw(canvas);
    }
	
	private boolean isValidItemIndex(int index) {
        return viewAdapter != null && viewAdapter.getItemsCount() > 0 &&
            (cyclic || index >= 0 && index < viewAdapter.getItemsCount());
    }
	
	public int getCurrentItem() {
		return currentItem;
	}
	
	public boolean isCyclic() {
		return cyclic;
	}
	
	public WheelAdapter getViewAdapter() {
		return viewAdapter;
	}
	
	public int getVisibleItems() {
		return visibleItems;
	}

	private View getItemView(int index) {
		View view = null;
		if (viewAdapter != null && viewAdapter.getItemsCount() != 0) {
			int count = viewAdapter.getItemsCount();
			// Negative indices are wrapped by adding the count, then reduced modulo it: with 7
			// items, -3 gives 4 and 9 gives 2. Indices outside a non-cyclic range ask the adapter
			// for its empty-slot view instead.
			if (isValidItemIndex(index)) {
				while (index < 0) {
					index = count+index;
				}
				view = viewAdapter.getItemView(index%count, 
						recycler.getCachedItem(), itemsLayout);
			} else {
				view = viewAdapter.getItemView(recycler.getRecycledItem(), itemsLayout);
			}
		}
		return view;
	}
	
	private void initResourceDrawables() {
        if (centerDrawable == null) {
        	centerDrawable = getContext().getResources().getDrawable(LayoutIds.wheel_val);
        }
        
        if (topShadow == null) {
        	topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, GRADIENT_COLORS);
        }
        
        if (bottomShadow == null) {
        	bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, GRADIENT_COLORS);
        }

        // The background is set again on every call, even once the drawables exist.
        setBackgroundResource(LayoutIds.wheel_bg);
    }
	
	private void layoutItems(int width, int height) {
		itemsLayout.layout(0, 0, width - 20, height);
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		layoutItems(right-left, bottom-top);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        
        // The children must exist before measureLayout can size them.
        buildViewItems();
        
        int width = measureLayout(widthSize, widthMode);
		
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
        	height = getDesiredHeight(itemsLayout);

            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        
        setMeasuredDimension(width, height);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        if (isEnabled() && getViewAdapter() != null) {
            switch (event.getAction()) {
                // Keeps a scrolling parent from taking over the drag.
                case MotionEvent.ACTION_MOVE:
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (!scrolling) {
                        // Treats the release as a tap: rounds its distance from the middle to
                        // whole items and reports the target index. With 40 px items in a 200 px
                        // view, a tap at y 170 gives (70 + 20) / 40 = 2.
                        int distance = (int)event.getY() - getHeight() / 2;
                        if (distance > 0) {
                            distance += getItemHeight() / 2;
                        } else {
                            distance -= getItemHeight() / 2;
                        }
                        int items = distance / getItemHeight();
                        if (items != 0 && isValidItemIndex(currentItem + items)) {
                            notifyScrollListeners(currentItem + items);
                        }
                    }
                    break;
            }

            // The scroller gets every event, taps included; with no adapter, or when disabled, the
            // method returns true without acting.
            result = scroller.onTouchEvent(event);
        }
        return result;
    }
	
	@Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            updateItemsLayout();
            drawItems(canvas);
            drawCenterDrawable(canvas);
        }

        drawShadows(canvas);
    }
	
	private void updateItemsLayout() {
        if (rebuildItems()) {
            measureLayout(getWidth(), MeasureSpec.EXACTLY);
            layoutItems(getWidth(), getHeight());
        }
    }
	
	/**
	 * Recycles the views outside the range and notes whether the first index moved. It then
	 * prepends views down to range.getFirst and appends until the layout holds range.getCount()
	 * views. Returns true when anything changed, so that updateItemsLayout remeasures only then.
	 */
	private boolean rebuildItems() {
        boolean updated = false;
        ItemsRange range = getItemsRange();
        if (itemsLayout != null) {
            int first = recycler.recycleItems(itemsLayout, firstItem, range);
            updated = firstItem != first;
            firstItem = first;
        } else {
            createItemsLayout();
            updated = true;
        }
        
        if (!updated) {
            updated = firstItem != range.getFirst() || itemsLayout.getChildCount() != range.getCount();
        }

        if (firstItem > range.getLast() || firstItem < range.getFirst()) {
            firstItem = range.getFirst();
        } else {
        	for (int i = firstItem - 1; i >= range.getFirst(); i--) {
                if (addItemView(i, true)) {
                    firstItem = i;
                } else {
                    break;
                }
            }
        }
        
        int first = firstItem;
        int count = itemsLayout.getChildCount();
        while (count < range.getCount()) {
            // While the layout is still empty, each index that gets no view moves first forward,
            // so firstItem ends as the index of the first real child.
            if (!addItemView(firstItem + count, false) && itemsLayout.getChildCount() == 0) {
                first++;
            }
            count++;
        }
        firstItem = first;
        return updated;
    }
	
	private void createItemsLayout() {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
	}
	
	/**
	 * Grows the window by one item above and one below until it covers the view: 40 px items in
	 * 200 px give counts 1, 3, 5 and first = currentItem - 2. An offset adds one item on the side
	 * coming into view, plus the whole items it spans: offset 90 adds 1 + 2, so first =
	 * currentItem - 5 and count is 8.
	 */
	private ItemsRange getItemsRange() {
        if (getItemHeight() == 0) {
            return null;
        }

        int first = currentItem;
        int count = 1;
        
        while (count * getItemHeight() < getHeight()) {
            first--;
            count += 2; // top + bottom items
        }
        
        if (scrollOffset != 0) {
            if (scrollOffset > 0) {
                first--;
            }
            count++;

            // process empty items above the first or below the second
            int emptyItems = scrollOffset / getItemHeight();
            first -= emptyItems;
            count += Math.abs(emptyItems);
        }
        return new ItemsRange(first, count);
    }
	
	/**
	 * Recycles every child, then prepends from currentItem + visibleItems / 2 down to currentItem
	 * - visibleItems / 2, so the children end in ascending order. With current 3 and 5 visible, it
	 * adds 5, 4, 3, 2, 1 and leaves firstItem at 1.
	 */
	private void buildViewItems() {
        if (itemsLayout != null) {
            recycler.recycleItems(itemsLayout, firstItem, new ItemsRange());
        } else {
            createItemsLayout();
        }

        int range = visibleItems / 2;
        for (int i = currentItem + range; i >= currentItem - range; i--) {
            if (addItemView(i, true)) {
                firstItem = i;
            }
        }
    }
	
	protected void notifyScrollingStarted() {
        Iterator iterator = scrollStateListeners.iterator();

        while(iterator.hasNext()) {
            OnWheelScrollStateListener listener = (OnWheelScrollStateListener)iterator.next();
            listener.onScrollStarted(this);
        }

    }

    protected void notifyScrollingFinished() {
        Iterator iterator = scrollStateListeners.iterator();

        while(iterator.hasNext()) {
            OnWheelScrollStateListener listener = (OnWheelScrollStateListener)iterator.next();
            listener.onScrollFinished(this);
        }

    }

    /**
     * onTouchEvent passes a target item index here, not a pixel distance.
     */
    protected void notifyScrollListeners(int delta) {
    	Iterator iterator = scrollListeners.iterator();

        while(iterator.hasNext()) {
            OnWheelScrollListener listener = (OnWheelScrollListener)iterator.next();
            listener.onScroll(this, delta);
        }
    }
    
    protected void notifyChangeListeners(int oldValue, int newValue) {
    	Iterator iterator = changeListeners.iterator();

        while(iterator.hasNext()) {
            OnWheelChangeListener listener = (OnWheelChangeListener)iterator.next();
            listener.onChanged(this, oldValue, newValue);
        }

    }
	
	/**
	 * Out-of-range indices wrap when cyclic and are ignored otherwise. An animated move does not
	 * set currentItem here; it starts a zero-time scroll, and in cyclic mode it takes the shorter
	 * way round. With 10 items, going from 1 to 8 is 7 forward or 10 + 1 - 8 = 3 back, so it
	 * scrolls -3. Without animation, the offset resets and change listeners get the old and new
	 * values.
	 */
	public void scrollToItem(int index, boolean animated) {
		if (!(viewAdapter == null || viewAdapter.getItemsCount() == 0)) {
			int count = viewAdapter.getItemsCount();
			if (index < 0 || index >= count) {
				if (cyclic) {
					while (index < 0) {
						index += count;
					}
					index %= count;
				} else{
					return;
				}
			}
			
			if (index != currentItem) {
				if (animated) {
					int itemsToScroll = index - currentItem;
					if (cyclic) {
						int scroll = count + Math.min(index, currentItem) - Math.max(index, currentItem);
						if (scroll < Math.abs(itemsToScroll)) {
							itemsToScroll = itemsToScroll < 0 ? scroll : -scroll;
						}
					}
					
					scroll(itemsToScroll, 0);
				} else {
					scrollOffset = 0;
					
					int old = currentItem;
					currentItem = index;
					
					notifyChangeListeners(old, currentItem);

					invalidate();
				}
			}
		}
	}
	
	public void setInterpolator(Interpolator interpolator) {
        scroller.setInterpolator(interpolator);
    }
	
	public void setCurrentItem(int index) {
		this.scrollToItem(index, false);
	}
	
	/**
	 * The observer leaves the old adapter first so that adapter stops reporting to this view; all
	 * caches are then cleared because they hold views from the old adapter.
	 */
	public void setViewAdapter(WheelAdapter viewAdapter) {
		if (this.viewAdapter != null) {
			this.viewAdapter.unregisterDataSetObserver(dataSetObserver);
		}
		
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
        	viewAdapter.registerDataSetObserver(dataSetObserver);
        }
        
        invalidateItems(true);
    }
	
	public void setCyclic(boolean isCyclic) {
        cyclic = isCyclic;
        // Recycles the views but keeps the caches, since cycling changes which indices are valid.
        invalidateItems(false);
    }
	
	/**
	 * true drops the recycled views, all children and the offset; false only moves the children
	 * back to the recycler. The redraw rebuilds them either way.
	 */
	public void invalidateItems(boolean clearCaches) {
		if (clearCaches) {
	        recycler.clearAll();
	        if (itemsLayout != null) {
	        	itemsLayout.removeAllViews();
	        }
	        scrollOffset = 0;
        } else if (itemsLayout != null) {
            recycler.recycleItems(itemsLayout, firstItem, new ItemsRange());
        }
        invalidate();
	}
	
	// A listener already added is not added again, so that it runs once per event.
	public void addScrollStateListener(OnWheelScrollStateListener listener) {
		if (!scrollStateListeners.contains(listener)) {
			scrollStateListeners.add(listener);
		}
	}
	
	public void addChangeListener(OnWheelChangeListener listener) {
		if (!changeListeners.contains(listener)) {
			changeListeners.add(listener);
		}
	}
	
	/**
	 * Only stores the count. It takes effect on the next measure through buildViewItems and
	 * getDesiredHeight, and nothing here requests a new layout.
	 */
	public void setVisibleItems(int count) {
        visibleItems = count;
    }
	
	
}
