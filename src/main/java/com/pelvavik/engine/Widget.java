/*
 * Base class for a tree of rectangles laid out against their parent, drawn through a Painter and
 * fed touch and scroll events. Each axis keeps separate portrait and landscape values for three
 * constraints: start position, size and margin from the parent's far edge. The getters derive an
 * unset one from the other two and the parent's size, so parent must be set, as addChild does,
 * before a margin is used. The Spec setters stamp each value with SizeRule.now() and clear a
 * conflicting older value. Events go to the first visible child containing the point, in
 * child-local coordinates, and the static focused field links a touch down to the touch up that
 * fires onClick.
 */
package com.pelvavik.engine;

import CS.System.Collections.Generic.List;

public abstract class Widget
{
    public Widget parent = null;
    /**
     * Children are drawn and hit-tested in list order.
     */
    public List<Widget> children = new List<Widget>();
    /**
     * Horizontally, xPos/yPos is the left position, offsetX/offsetY the width, and leftPin/topPin
     * the margin from the parent's right edge, each as a portrait/landscape pair. Vertically,
     * widthSpec/heightSpec is the top, measuredWidth/measuredHeight the height, and
     * rightPin/bottomPin the margin from the parent's bottom. Each value has a SizeRule stamp that
     * the Spec setters compare, and null means unset.
     */
    private Integer leftPin = null;
    private common.SizeRule leftPinMode = common.SizeRule.initial;
    private Integer topPin = null;
    private common.SizeRule topPinMode = common.SizeRule.initial;
    private Integer rightPin = null;
    private common.SizeRule rightPinMode = common.SizeRule.initial;
    private Integer bottomPin = null;
    private common.SizeRule bottomPinMode = common.SizeRule.initial;
    private Integer xPos = null;
    private common.SizeRule xMode = common.SizeRule.initial;
    private Integer yPos = null;
    private common.SizeRule yMode = common.SizeRule.initial;
    private Integer widthSpec = null;
    private common.SizeRule widthMode = common.SizeRule.initial;
    private Integer heightSpec = null;
    private common.SizeRule heightMode = common.SizeRule.initial;
    private Integer offsetX = null;
    private common.SizeRule offsetXMode = common.SizeRule.initial;
    private Integer offsetY = null;
    private common.SizeRule offsetYMode = common.SizeRule.initial;
    protected Integer measuredWidth = null;
    private common.SizeRule widthMode2 = common.SizeRule.initial;
    protected Integer measuredHeight = null;
    private common.SizeRule heightMode2 = common.SizeRule.initial;
    public boolean enabled = true;
    public boolean pressed = false;
    public boolean hovered = false;
    /**
     * Added only by getBottom, when the bottom is derived from top plus height.
     */
    protected int padding = 0;
    private common.Action callback;
    public TextStyle paint;
    private boolean visible = true;
    /**
     * Static, so one touch target is tracked across every widget tree; onTouchDown sets it and
     * onTouchUp clears it after a click.
     */
    public static Widget focused;

    /**
     * Writes the two horizontal margin fields directly, skipping stamps and conflict checks.
     */
    public void setRightMargin(int marginPx) {
        leftPin = marginPx;
        topPin = marginPx;
    }

    public void setCallback(common.Action callback) {
        this.callback = callback;
    }

    public void setTop(int topPx) {
        // Same top for both orientations, through the stamped setter.
        setTopSpec(topPx, topPx);
    }

    public void setParent(Widget parent) {
        this.parent = parent;
    }

    /**
     * Parent is set before the add, so layout on the child can read parent right away; invalidate
     * then climbs the tree.
     */
    public void addChild(final Widget child) {
        child.setParent(this);
        children.Add(child);
        invalidate();
    }

    /**
     * Sets the width. If left position and right margin are both already set for that orientation,
     * the one whose stamp isBefore the other's is cleared so the three cannot over-determine the
     * axis. A null argument clears that width without resolving anything.
     */
    public void setWidthSpec(Integer portraitPx, Integer landscapePx) {
        if (portraitPx != null && this.leftPin != null && this.xPos != null) {
            if (this.leftPinMode.isBefore(this.xMode))
            {
                this.leftPin = null;
            }
            else
            {
                this.xPos = null;
            }
        }

        if (landscapePx != null && this.topPin != null && this.yPos != null) {
            if (this.topPinMode.isBefore(this.yMode))
            {
                this.topPin = null;
            }
            else
            {
                this.yPos = null;
            }
        }

        this.offsetX = portraitPx;
        this.offsetY = landscapePx;

        this.offsetXMode = common.SizeRule.now();
        this.offsetYMode = common.SizeRule.now();
    }

    /**
     * Sets the top. When height and bottom margin are both set for that orientation, the one whose
     * stamp isBefore the other's is cleared.
     */
    public void setTopSpec(Integer portraitPx, Integer landscapePx) {
        if (portraitPx != null && this.measuredWidth != null && this.rightPin != null) {
            if (this.widthMode2.isBefore(this.rightPinMode))
            {
                this.measuredWidth = null;
            }
            else
            {
                this.rightPin = null;
            }
        }

        if (landscapePx != null && this.measuredHeight != null && this.bottomPin != null) {
            if (this.heightMode2.isBefore(this.bottomPinMode))
            {
                this.measuredHeight = null;
            }
            else
            {
                this.bottomPin = null;
            }
        }

        this.widthSpec = portraitPx;
        this.heightSpec = landscapePx;

        this.widthMode = common.SizeRule.now();
        this.heightMode = common.SizeRule.now();
    }

    public void setBottomMargin(int marginPx) {
        // Same margin for both orientations, through the stamped setter.
        setBottomMarginSpec(marginPx, marginPx);
    }

    /**
     * Sets the bottom margin and clears the height or the top by the same stamp rule when both are
     * already set.
     */
    public void setBottomMarginSpec(Integer portraitPx, Integer landscapePx) {
        if (portraitPx != null && this.measuredWidth != null && this.widthSpec != null) {
            if (this.widthMode2.isBefore(this.widthMode))
            {
                this.measuredWidth = null;
            }
            else
            {
                this.widthSpec = null;
            }
        }

        if (landscapePx != null && this.measuredHeight != null && this.heightSpec != null) {
            if (this.heightMode2.isBefore(this.heightMode))
            {
                this.measuredHeight = null;
            }
            else
            {
                this.heightSpec = null;
            }
        }

        this.rightPin = portraitPx;
        this.bottomPin = landscapePx;

        this.rightPinMode = common.SizeRule.now();
        this.bottomPinMode = common.SizeRule.now();
    }

    public void setHeight(int heightPx) {
        // Uses the same height for both orientations through the stamped setter, unlike setWidth.
        setHeightSpec(heightPx, heightPx);
    }

    /**
     * Bypasses modes and conflict checks, like setLeft and setRightMargin.
     */
    public void setWidth(int widthPx) {
        this.offsetX = widthPx;
        this.offsetY = widthPx;
    }

    public void setLeft(int leftPx) {
        this.xPos = leftPx;
        this.yPos = leftPx;
    }

    /**
     * Hit-tests the children in list order with inclusive edges, so a point on a shared edge goes
     * to the earlier child. A visible but disabled child under the point is passed over and the
     * search continues. The child handles the release first, so when focused is a deeper widget,
     * that widget clicks and clears focused before this level checks.
     */
    public void onTouchUp(boolean portrait, float x, float y) {
        for (Widget child : (Iterable<Widget>) ObjectArrayFactory.create(children.ToArray(Widget.class))) {
            if (child != null && child.isVisible()) {
                int left = child.getLeft(portrait);
                int top = child.getTop(portrait);
                int right = child.getRight(portrait);
                int bottom = child.getBottom(portrait);

                if (x >= left && x <= right && y >= top && y <= bottom) {
                    float childX = x - left;
                    float childY = y - top;

                    if (child.enabled) {
                        child.onTouchUp(portrait, childX, childY);

                        // The click fires only if the touch down that set focused landed on this
                        // same child.
                        if (Widget.focused == child) {
                            child.onClick(portrait, childX, childY);
                            Widget.focused = null;
                        }

                        break;
                    }
                }
            }
        }
    }

    /**
     * Sets focused before recursing, so after the recursion it points at the deepest enabled
     * widget that was hit.
     */
    public void onTouchDown(boolean portrait, float x, float y) {
        for (Widget child : (Iterable<Widget>) ObjectArrayFactory.create(children.ToArray(Widget.class))) {
            if (child != null && child.isVisible()) {
                int left = child.getLeft(portrait);
                int top = child.getTop(portrait);
                int right = child.getRight(portrait);
                int bottom = child.getBottom(portrait);

                if (x >= left && x <= right && y >= top && y <= bottom) {
                    float childX = x - left;
                    float childY = y - top;

                    if (child.enabled)
                    {
                        Widget.focused = child;
                        child.onTouchDown(portrait, childX, childY);

                        break;
                    }
                }
            }
        }
    }

    /**
     * Moves go only to a child under the current point; focused is not consulted.
     */
    public void onTouchMove(boolean portrait, float x, float y) {
        for (Widget child : (Iterable<Widget>) ObjectArrayFactory.create(children.ToArray(Widget.class))) {
            if (child != null && child.isVisible()) {
                int left = child.getLeft(portrait);
                int top = child.getTop(portrait);
                int right = child.getRight(portrait);
                int bottom = child.getBottom(portrait);

                if (x >= left && x <= right && y >= top && y <= bottom) {
                    float childX = x - left;
                    float childY = y - top;

                    if (child.enabled)
                    {
                        child.onTouchMove(portrait, childX, childY);

                        break;
                    }
                }
            }
        }
    }

    public void draw(Painter p, boolean portrait) {
        // The save here is balanced by the restore at the end; an invisible widget returns before
        // either.
        if (this.isVisible())
        {
            p.save();
        }
        else
        {
            return;
        }

        for (Widget child : children.ToArray(Widget.class)) {
            if (child != null && child.isVisible()) {
                int left = child.getLeft(portrait);
                int top = child.getTop(portrait);
                int width = child.computeWidth(portrait);
                int height = child.computeHeight(portrait);

                // Children with zero width or height are not drawn, and neither are their
                // descendants.
                if (width == 0 || height == 0) {
                    continue;
                }

                p.save();
                // Each child draws in its own coordinates, clipped to its size, and restore undoes
                // both before the next child.
                p.translate(left, top);
                p.clipRect(0, 0, width, height);
                child.draw(p, portrait);
                p.restore();
            }
        }
        p.restore();
    }

    /**
     * Unlike the touch methods, scroll is delivered without checking enabled, and dy is passed on
     * unchanged.
     */
    public void onScroll(boolean portrait, float x, float y, float dy) {
        for (Widget child : (Iterable<Widget>) ObjectArrayFactory.create(children.ToArray(Widget.class))) {
            if (child != null && child.isVisible()) {
                int left = child.getLeft(portrait);
                int top = child.getTop(portrait);
                int right = child.getRight(portrait);
                int bottom = child.getBottom(portrait);

                if (x >= left && x <= right && y >= top && y <= bottom) {
                    float childX = x - left;
                    float childY = y - top;
                    child.onScroll(portrait, childX, childY, dy);

                    break;
                }
            }
        }
    }


    /**
     * Default extents are the computed size; FitWidget overrides both.
     */
    public int getHeight(boolean portrait) {
        return computeHeight(portrait);
    }

    public int getWidth(boolean portrait) {
        return computeWidth(portrait);
    }

    /**
     * A pin counts from parent.getHeight: a parent of 300 with a pin of 20 gives 280. Otherwise the
     * result is spec + measured + padding, for example 10 + 50 + 4 = 64, or 0 when neither pair is
     * set. parent must be non-null once a pin is set.
     */
    public int getBottom(boolean portrait) {
        if (portrait) {
            if (rightPin != null) {
                return parent.getHeight(portrait) - rightPin;
            } else if (widthSpec != null && measuredWidth != null) {
                return widthSpec + measuredWidth + padding;
            } else {
                return 0;
            }
        } else {
            if (bottomPin != null) {
                return parent.getHeight(portrait) - bottomPin;
            } else if (heightSpec != null && measuredHeight != null) {
                return heightSpec + measuredHeight + padding;
            } else {
                return 0;
            }
        }
    }

    /**
     * An explicit height wins. Otherwise it is bottom minus top: parent height 300, bottom margin
     * 20 and top 50 give 280 - 50 = 230. Padding is not added to an explicit height, though
     * getBottom adds it.
     */
    public int computeHeight(boolean portrait) {
        if ((portrait && measuredWidth != null) || (!portrait && measuredHeight != null)) {
            return portrait ? measuredWidth : measuredHeight;
        }

        return getBottom(portrait) - getTop(portrait);
    }

    /**
     * A position wins. Otherwise parent.getWidth - pin - offset, for example 200 - 20 - 30 = 150,
     * or 0.
     */
    public int getLeft(boolean portrait) {
        if (portrait) {
            if (xPos != null) {
                return xPos;
            } else if (leftPin != null && offsetX != null) {
                return parent.getWidth(portrait) - leftPin - offsetX;
            } else {
                return 0;
            }
        } else {
            if (yPos != null) {
                return yPos;
            } else if (topPin != null && offsetY != null) {
                return parent.getWidth(portrait) - topPin - offsetY;
            } else {
                return 0;
            }
        }
    }

    /**
     * Position + offset when both are set. parent.getWidth - pin when exactly one of them is set
     * with a pin, otherwise 0.
     */
    public int getRight(boolean portrait) {
        if (portrait) {
            if (xPos != null && offsetX != null) {
                return xPos + offsetX;
            } else if (xPos != null && offsetX == null && leftPin != null) {
                return parent.getWidth(portrait) - leftPin;
            } else if (xPos == null && offsetX != null && leftPin != null) {
                return parent.getWidth(portrait) - leftPin;
            } else {
                return 0;
            }
        } else {
            if (yPos != null && offsetY != null) {
                return yPos + offsetY;
            } else if (yPos != null && offsetY == null && topPin != null) {
                return parent.getWidth(portrait) - topPin;
            } else if (yPos == null && offsetY != null && topPin != null) {
                return parent.getWidth(portrait) - topPin;
            } else {
                return 0;
            }
        }
    }

    /**
     * A spec wins. Otherwise parent.getHeight - pin - measured, or 0.
     */
    public int getTop(boolean portrait) {
        if (portrait) {
            if (widthSpec != null) {
                return widthSpec;
            } else if (rightPin != null && measuredWidth != null) {
                return parent.getHeight(portrait) - rightPin - measuredWidth;
            } else {
                return 0;
            }
        } else {
            if (heightSpec != null) {
                return heightSpec;
            } else if (bottomPin != null && measuredHeight != null) {
                return parent.getHeight(portrait) - bottomPin - measuredHeight;
            } else {
                return 0;
            }
        }
    }

    /**
     * An explicit width wins. Otherwise it is right minus left: left 10, right margin 20 and no
     * width in a 200-wide parent give getRight 180, so 170.
     */
    public int computeWidth(boolean portrait) {
        if ((portrait && offsetX != null) || (!portrait && offsetY != null)) {
            return portrait ? offsetX : offsetY;
        }
        return getRight(portrait) - getLeft(portrait);
    }

    /**
     * Only climbs the parent chain; the base class itself redraws nothing when it reaches the top.
     */
    public void invalidate() {
        if (this.parent != null) {
            this.parent.invalidate();
        }
    }

    public boolean isVisible() {
        return this.visible;
    }

    /**
     * Exceptions from the callback are printed, not passed on.
     */
    public void onClick(boolean portrait, float x, float y) {
        if (callback != null) {
            try {
                callback.invoke();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    public void setHeightSpec(Integer portraitPx, Integer landscapePx)
    {
        if (portraitPx != null && this.rightPin != null && this.widthSpec != null) {
            if (this.rightPinMode.isBefore(this.widthMode))
            {
                this.rightPin = null;
            }
            else
            {
                this.widthSpec = null;
            }
        }

        if (landscapePx != null && this.bottomPin != null && this.heightSpec != null) {
            if (this.bottomPinMode.isBefore(this.heightMode))
            {
                this.bottomPin = null;
            }
            else
            {
                this.heightSpec = null;
            }
        }

        this.measuredWidth = portraitPx;
        this.measuredHeight = landscapePx;

        this.widthMode2 = common.SizeRule.now();
        this.heightMode2 = common.SizeRule.now();
    }

    public void setLeftSpec(Integer portraitPx, Integer landscapePx)
    {
        if (portraitPx != null && this.offsetX != null && this.leftPin != null) {
            if (this.offsetXMode.isBefore(this.leftPinMode))
            {
                this.offsetX = null;
            }
            else
            {
                this.leftPin = null;
            }
        }

        if (landscapePx != null && this.offsetY != null && this.topPin != null) {
            if (this.offsetYMode.isBefore(this.topPinMode))
            {
                this.offsetY = null;
            }
            else
            {
                this.topPin = null;
            }
        }

        this.xPos = portraitPx;
        this.yPos = landscapePx;

        this.xMode = common.SizeRule.now();
        this.yMode = common.SizeRule.now();
    }

    /**
     * Also invalidates so ancestors see the change; draw and hit-testing skip invisible widgets.
     */
    public void setVisible(boolean visible)
    {
        this.visible = visible;

        invalidate();
    }

    /**
     * Starts each widget with the default typeface at size 9.
     */
    public Widget() {
        paint = AssetCache.loadDefaultTypeface();
        paint.setSize(9);
        // opaque black
        paint.setStyle(0xFF000000);
    }
}
