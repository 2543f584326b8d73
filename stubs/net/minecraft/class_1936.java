package net.minecraft;

import java.util.List;

// Stand-in for Minecraft's IWorld (class_1936), with EntityView's entity query.
public interface class_1936 extends class_1922 {
    class_1951<class_3611> method_8405();

    <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box);
}
