/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.minecraft.util.math.vector.Quaternion;

/** Keeps its push depth and, per level, the transforms applied. */
public class MatrixStack {
    private final Deque<List<String>> stack = new ArrayDeque<>();

    public MatrixStack() { stack.push(new ArrayList<>()); }

    public void func_227860_a_() { stack.push(new ArrayList<>(stack.peek())); }

    public void func_227865_b_() {
        if (stack.size() == 1) throw new IllegalStateException("MatrixStack popped more than pushed");
        stack.pop();
    }

    public void func_227861_a_(double x, double y, double z) { stack.peek().add("translate " + x + "," + y + "," + z); }

    public void func_227862_a_(float x, float y, float z) { stack.peek().add("scale " + x + "," + y + "," + z); }

    public void func_227863_a_(Quaternion rotation) { stack.peek().add("rotate " + rotation); }

    public int depth() { return stack.size() - 1; }

    public List<String> transforms() { return stack.peek(); }
}
