package net.minecraft;

import java.util.AbstractList;
import java.util.Arrays;

// Stand-in for Minecraft's DefaultedList (class_2371): a list of a fixed size.
public class class_2371<E> extends AbstractList<E> {
    private final Object[] elements;

    private class_2371(Object[] elements) {
        this.elements = elements;
    }

    public static <E> class_2371<E> method_10213(int size, E fill) {
        Object[] elements = new Object[size];
        Arrays.fill(elements, fill);
        return new class_2371<>(elements);
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public E set(int index, E element) {
        E old = get(index);
        // Takes null here, unlike Minecraft's DefaultedList, which rejects a null element.
        elements[index] = element;
        return old;
    }

    @Override
    public int size() {
        return elements.length;
    }
}
