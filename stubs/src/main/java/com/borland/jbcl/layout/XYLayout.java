/*
 * Stand-in for JBuilder's com.borland.jbcl.layout.XYLayout (no registry serves it):
 * an absolute layout that places each component at its XYConstraints. setWidth and
 * setHeight give the container's preferred size; 0 leaves it to the components.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2, java.io.Serializable
{
    int width;
    int height;
    Map<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();

    public XYLayout()
    {
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    public void addLayoutComponent(Component comp, Object constraint)
    {
        constraints.put(comp, constraint instanceof XYConstraints ? (XYConstraints) constraint : new XYConstraints());
    }

    public void addLayoutComponent(String name, Component comp)
    {
        addLayoutComponent(comp, null);
    }

    public void removeLayoutComponent(Component comp)
    {
        constraints.remove(comp);
    }

    Dimension size(Component comp, XYConstraints c)
    {
        Dimension pref = comp.getPreferredSize();
        return new Dimension(c.width < 0 ? pref.width : c.width, c.height < 0 ? pref.height : c.height);
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        Insets in = parent.getInsets();
        int w = width;
        int h = height;
        if (w <= 0 || h <= 0) {
            for (Component comp : parent.getComponents()) {
                XYConstraints c = constraints.get(comp);
                if (c == null)
                    continue;
                Dimension d = size(comp, c);
                if (width <= 0)
                    w = Math.max(w, c.x + d.width);
                if (height <= 0)
                    h = Math.max(h, c.y + d.height);
            }
        }
        return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container parent)
    {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public void layoutContainer(Container parent)
    {
        Insets in = parent.getInsets();
        for (Component comp : parent.getComponents()) {
            XYConstraints c = constraints.get(comp);
            if (c == null)
                continue;
            Dimension d = size(comp, c);
            comp.setBounds(in.left + c.x, in.top + c.y, d.width, d.height);
        }
    }

    public float getLayoutAlignmentX(Container parent)
    {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container parent)
    {
        return 0.5f;
    }

    public void invalidateLayout(Container parent)
    {
    }
}
