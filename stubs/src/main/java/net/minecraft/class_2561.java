// Stand-in for Minecraft's Component under its intermediary name (Text).
package net.minecraft;

import net.minecraft.network.chat.Component;

public interface class_2561 extends Component {

    static class_5250 method_43470(String text) {
        return Component.literal(text);
    }

    static class_5250 method_43471(String key) {
        return Component.translatable(key);
    }

    static class_5250 method_43469(String key, Object... args) {
        return Component.translatable(key, args);
    }

    static class_5250 method_43473() {
        return Component.empty();
    }

    default class_5250 method_27661() {
        return copy();
    }

    /**
     * What the component holds; literal text unless the component says otherwise.
     */
    default class_7417 method_10851() {
        return new class_7417.Literal(getContents());
    }
}
