/*
 * Vertically scrolling container that stacks its children, supports drag, fling and wheel
 * scrolling, and routes taps to the child under the finger. draw measures the children when the
 * size changes and records each child's top offset. It then draws every child shifted by its
 * offset minus the scroll position, advances any fling, and keeps redrawing until the velocity
 * decays. Touch down starts a drag and focuses the hit child, move updates the pending drag and a
 * velocity estimate, and up commits the drag and may deliver a click. Touch handlers do nothing
 * until draw has measured the children.
 */
package com.pelvavik.engine;

import CS.System.Collections.Generic.List;
import util.MathUtils;

public class ScrollableList extends Widget {
    /**
     * Size at the last measurement; -1 makes the first draw measure. lastHeight also serves as the
     * viewport height when clamping the scroll.
     */
    private int lastWidth = -1;
    private int lastHeight = -1;
    /**
     * Sum of the children's heights; scrollOffset is kept within 0..contentHeight - lastHeight.
     */
    private int contentHeight = 0;
    private long lastFrameTime = 0;
    /**
     * Maximum finger travel in pixels from the down point for a release to still count as a click.
     */
    private float flingThreshold = 25;
    private float dragDistance = 0;
    private long dragTimeStamp = 0;
    private float lastTouchX = 0;
    private float lastTouchY = 0;
    private boolean measured = false;
    private float contentWidth = 0;
    private boolean dragging = false;
    private float downX = 0;
    private float downY = 0;
    /**
     * Pending drag in pixels, positive when the finger moved down. It is subtracted from
     * scrollOffset while drawing and folded into scrollOffset on release; scrollOffset is how far
     * the content is scrolled up.
     */
    private float scrollDelta = 0;
    private float scrollOffset = 0;
    /**
     * Fling speed in pixels per millisecond, positive when scrollOffset grows. It is the average
     * of the three newest samples in velocityHistory.
     */
    private float velocity = 0;
    private float[] velocityHistory = new float[3];
    /**
     * One entry per child, in child order; second holds the child's top in content coordinates,
     * and first is always 0.
     */
    private List<IntPair> itemOffsets = (List<IntPair>)new List();
    /**
     * When true, content is shifted right by half the spare width; e.g. width 400 and content
     * width 300 give a margin of 50.
     */
    private boolean centerContent = false;

    /**
     * Stacks the children top to bottom; e.g. heights 40, 60 and 30 give offsets 0, 40 and 100 and
     * a contentHeight of 130, and contentWidth is the widest child.
     */
    private void measureChildren(boolean portrait) {
        this.itemOffsets.clear();

        Widget[] children = this.children.ToArray(Widget.class);
        int offset = 0;
        float maxWidth = 0;
        for (Widget item : children) {
            this.itemOffsets.Add(new IntPair(0, offset));
            offset += item.computeHeight(portrait);
            maxWidth = MathUtils.max(maxWidth, item.computeWidth(portrait));
        }
        this.contentHeight = offset;
        this.contentWidth = maxWidth;

        measured = true;
    }

    public void setCenterContent(boolean value) {
        centerContent = value;
        invalidate();
    }

    @Override
    public void onTouchUp(boolean portrait, float x, float y) {
        // Offsets are unknown until draw has measured the children, so earlier touches are
        // ignored.
        if (!measured) return;
        boolean click = true;

        if (dragging) {
            dragDistance = 0;
            // a drag longer than the threshold is not treated as a click
            if ((float)MathUtils.sqrt((downX - x) * (downX - x) + (downY - y) * (downY - y)) > flingThreshold) {
                click = false;
            }
            dragging = false;
            // Commits the drag; e.g. scrollOffset 100 with the finger moved down 30 (scrollDelta
            // 30) leaves 70, floored at 0.
            scrollOffset += -scrollDelta;
            if (scrollOffset < 0) {
                scrollOffset = 0;
            }
            scrollDelta = 0;
            dragDistance = 0;
            invalidate();
        }

        // Hit-tests in content coordinates (scrollOffset + y) against each enabled child's band
        // [offset, offset + height). The index into itemOffsets relies on measureChildren keeping
        // it in the same order and count as children. The first hit gets a release, and also a
        // click if it is the widget focused at touch down.
        if (click) {
            float width = computeWidth(portrait);
            float margin = centerContent ? (width - contentWidth) / 2 : 0;
            int index = 0;
            for (Widget item : children.ToArray(Widget.class)) {
                int offset = itemOffsets.get(index).second;
                float itemY = scrollOffset + y;
                if (item.enabled && itemY >= offset && itemY < offset + item.computeHeight(portrait)) {
                    // Removing the centring margin and the child's top offset turns x and itemY
                    // into child-local coordinates.
                    x -= margin;
                    itemY -= offset;
                    item.onTouchUp(portrait, x, itemY);
                    if (item == Widget.focused) {
                        item.onClick(portrait, x, itemY);
                        Widget.focused = null;
                    }
                    break;
                }
                index++;
            }
        }
    }

    @Override
    public void onTouchDown(boolean portrait, float x, float y) {
        if (!measured) return;
        // A new touch stops any fling and clears the velocity samples.
        velocity = 0;
        velocityHistory[0] = 0;
        velocityHistory[1] = 0;
        velocityHistory[2] = 0;

        downX = x;
        downY = y;
        scrollDelta = 0;
        // Every touch down starts a drag; onTouchUp later decides from the travel distance whether
        // it was a tap.
        dragging = true;
        dragDistance = 0;

        float width = computeWidth(portrait);
        float margin = centerContent ? (width - contentWidth) / 2 : 0;

        int index = 0;
        for (Widget item : children.ToArray(Widget.class)) {
            int offset = itemOffsets.get(index).second;
            float itemY = scrollOffset + y;
            if (item.enabled && itemY >= offset && itemY < offset + item.computeHeight(portrait)) {
                // Focus goes to the hit child so that the release can be matched to it for a
                // click.
                focused = item;
                item.onTouchDown(portrait, x - margin, itemY - offset);
                break;
            }
            index++;
        }
    }

    @Override
    public void onTouchMove(boolean portrait, float x, float y) {
        if (!measured) return;
        if (dragging) {
            dragDistance = (float)MathUtils.sqrt((downX - x) * (downX - x) + (downY - y) * (downY - y));
            // Speed is the finger's travel since the previous sample divided by the elapsed
            // milliseconds; a sample in the same millisecond is skipped to avoid dividing by zero.
            long time = Clock.currentTimeMillis() - dragTimeStamp;
            if (time > 0) {
                float speed = (float)MathUtils.sqrt((lastTouchX - x) * (lastTouchX - x) + (lastTouchY - y) * (lastTouchY - y)) / time;
                // Moving the finger down scrolls toward the top, so that speed is made negative.
                if (lastTouchY < y) {
                    speed = -speed;
                }

                // average the last three samples
                velocityHistory[0] = velocityHistory[1];
                velocityHistory[1] = velocityHistory[2];
                velocityHistory[2] = speed;
                velocity = (velocityHistory[0] + velocityHistory[1] + velocityHistory[2]) / 3;
                dragTimeStamp = Clock.currentTimeMillis();
                lastTouchX = x;
                lastTouchY = y;
            }

            // Clamps the pending drag so that scrollOffset - scrollDelta stays within
            // 0..contentHeight - lastHeight; e.g. scrollOffset 50 with a downward pull of 80
            // limits scrollDelta to 50, which shows the top.
            if (scrollOffset - (y - downY) < 0) {
                scrollDelta = (int)scrollOffset;
            } else if (scrollOffset - (y - downY) > contentHeight - lastHeight) {
                scrollDelta = (int)(scrollOffset - (contentHeight - lastHeight));
                // When content is shorter than the view the bottom limit is negative, so the delta
                // falls back to scrollOffset and the top stays in view.
                if (scrollOffset - scrollDelta < 0) {
                    scrollDelta = (int)scrollOffset;
                }
            } else {
                scrollDelta = y - downY;
            }
            invalidate();
        }
    }
    @Override
    public void draw(Painter g, boolean portrait) {
        int width = computeWidth(portrait);
        int height = getHeight(portrait);

        // A size change re-measures the children and cancels any drag or fling, then pulls
        // scrollOffset back inside the scroll range when the content is taller than the view.
        if (lastWidth != width || lastHeight != height) {
            lastWidth = width;
            lastHeight = height;
            measureChildren(portrait);

            scrollDelta = 0;
            dragging = false;
            velocity = 0;
            velocityHistory[0] = 0;
            velocityHistory[1] = 0;
            velocityHistory[2] = 0;

            if (scrollOffset < 0) {
                scrollOffset = 0;
            } else if (scrollOffset > contentHeight - lastHeight && contentHeight > lastHeight) {
                scrollOffset = contentHeight - lastHeight;
            }
        }

        float margin = centerContent ? (width - contentWidth) / 2 : 0;

        int offset = 0;
        Widget[] items = children.ToArray(Widget.class);
        int totalHeight = 0;
        // Children draw at their stacked offset minus the scroll position, including any pending
        // drag.
        float offsetY = scrollOffset - scrollDelta;
        for (Widget item : items) {
            int x = item.getLeft(portrait);
            g.save();
            // Each child is translated into place and restored afterwards, so it draws in its own
            // coordinates.
            g.translate(x + margin, offset - offsetY);
            item.draw(g, portrait);
            g.restore();

            int itemHeight = item.computeHeight(portrait);
            offset += itemHeight;
            totalHeight += itemHeight;
        }

        // If the child heights changed since measuring, zeroing lastWidth forces a re-measure on
        // the requested redraw whenever the width is non-zero.
        if (contentHeight != totalHeight) {
            lastWidth = 0;
            invalidate();
        } else {
            // A fling that has carried the view past the bottom is stopped.
            if (offsetY > contentHeight - lastHeight && velocity != 0) {
                offsetY = contentHeight - lastHeight;
                velocity = 0;
                velocityHistory[0] = 0;
                velocityHistory[1] = 0;
                velocityHistory[2] = 0;
                invalidate();
            }

            // While idle or dragging only the frame time is refreshed, so the first fling step
            // measures from the last frame drawn during the drag.
            if (velocity == 0 || dragging) {
                lastFrameTime = Clock.currentTimeMillis();
            } else {
                // keep scrolling after release with decaying velocity
                long time = Clock.currentTimeMillis();
                if (lastFrameTime != 0) {
                    scrollOffset += (time - lastFrameTime) * velocity;
                    if (scrollOffset < 0) {
                        scrollOffset = 0;
                    } else if (scrollOffset > contentHeight - lastHeight) {
                        scrollOffset = contentHeight - lastHeight;
                    }
                    // Velocity shrinks by a factor of 1.025 per frame and snaps to 0 below 0.1;
                    // from 2.0 this takes about 121 frames.
                    velocity = velocity / 1.025f;
                    if (MathUtils.abs(velocity) < 0.1) {
                        velocity = 0;
                    }
                }

                lastFrameTime = time;
                // A frame drawn above the top ends the fling.
                if (offsetY < 0) {
                    velocity = 0;
                    velocityHistory[0] = 0;
                    velocityHistory[1] = 0;
                    velocityHistory[2] = 0;
                }

                // Redraws keep coming every frame while the fling lasts.
                invalidate();
            }
        }
    }

    @Override
    public void onScroll(boolean portrait, float x, float y, float amount) {
        // The wheel amount is truncated to whole pixels, and positive amounts scroll toward the
        // top. Clamping to the bottom limit before clamping to 0 means that short content always
        // rests at offset 0.
        int value = (int)amount;
        scrollOffset -= value;
        if (scrollOffset > contentHeight - lastHeight) {
            scrollOffset = contentHeight - lastHeight;
        }
        if (scrollOffset < 0) {
            scrollOffset = 0;
        }
        invalidate();
    }
}
