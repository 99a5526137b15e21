// Stand-in for Minecraft's LecternBlockEntity under its intermediary name: the book on a lectern.
package net.minecraft;

public class class_3722 extends class_2586 {
    private class_1799 book = class_1799.EMPTY;

    public class_3722(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    public class_1799 method_17520() {
        return book;
    }

    public void method_17513(class_1799 book) {
        this.book = book;
    }
}
