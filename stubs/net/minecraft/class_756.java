package net.minecraft;

import host.Game;

// Stand-in for Minecraft's BuiltinModelItemRenderer (class_756): before it draws a stack, the host
// runs the mixins injected at the head of "render"; its own drawing only keeps the stack it drew.
public class class_756 {
    public class_1799 drawn;

    public void method_3166(class_1799 stack) {
        if (!Game.injectHead(class_756.class, "render", stack)) {
            drawn = stack;
        }
    }
}
