package unnamed;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups values by key in a circular list around a sentinel head. removeLast scans from head.prev,
 * so groups nearer head.prev are emptied first.
 */
public class GroupedLinkedMap<K extends Poolable, V> {
    private final Node<K, V> head = new Node<>();
    private final Map<K, Node<K , V>> keyToEntry = new HashMap<>();

    /**
     * A fresh node points to itself, so unlinking it is a no-op and link needs prev and next set
     * first.
     */
    public static <K, V> void unlink(Node<K, V> node){
        node.prev.next = node.next;
        node.next.prev = node.prev;
    }

    public static <K, V> void link(Node<K, V> node){
        node.next.prev = node;
        node.prev.next = node;
    }

    /**
     * A new key is placed at head.prev, the first spot removeLast scans. An existing group keeps
     * its place, and the passed key gets offer() because the stored one is kept.
     */
    public void put(K key, V value){
        Node<K, V> entry = this.keyToEntry.get(key);
        if(entry == null){
            entry = new Node<>(key);
            this.makeHead(entry);
            this.keyToEntry.put(key, entry);
        }else{
            key.offer();
        }

        entry.add(value);
    }

    public final void makeHead(Node<K, V> entry){
        unlink(entry);
        entry.prev = this.head.prev;
        entry.next = this.head;
        link(entry);
    }

    @Override
    public String toString(){
        StringBuilder builder = new StringBuilder();
        builder.append("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;

        for(Node<K, V> current = this.head.next; !current.equals(this.head); current = current.next){
            hadAtLeastOneItem = true;
            builder.append('{');
            builder.append(current.key);
            builder.append(':');
            builder.append(current.size());
            builder.append("}, ");
        }

        if(hadAtLeastOneItem) {
            // Trims the trailing ", " after the last group.
            builder.delete(builder.length() - 2, builder.length());
        }

        builder.append(" )");
        return builder.toString();
    }

    @Nullable
    public V get(K key){
        Node<K, V> entry = this.keyToEntry.get(key);
        if (entry == null) {
            entry = new Node<>(key);
            this.keyToEntry.put(key, entry);
        } else {
            key.offer();
        }

        this.moveToHead(entry);
        return entry.removeLastValue();
    }

    @Nullable
    public V removeLast(){
        // Empty groups met on the way are unlinked, dropped from the map and their keys offered.
        // For example, with tail groups holding 0 then 2 values, the first is dropped and the
        // second yields its last value.
        for(Node<K, V> current = this.head.prev; !current.equals(this.head); current = current.prev) {
            V removed = current.removeLastValue();
            if (removed != null) {
                return removed;
            }

            unlink(current);
            this.keyToEntry.remove(current.key);
            ((Poolable) current.key).offer();
        }

        return null;
    }

    public final void moveToHead(Node<K, V> entry){
        unlink(entry);
        entry.prev = this.head;
        entry.next = this.head.next;
        link(entry);
    }

    private static class Node<K, V> {
        private final K key;
        private Node<K, V> next;
        private Node<K, V> prev;
        private List<V> values;

        Node(){
            this((K)null);
        }

        Node(K key){
            this.next = this;
            this.prev = this;
            this.key = key;
        }

        public void add(V value){
            if(this.values == null){
                this.values = new ArrayList<>();
            }

            this.values.add(value);
        }

        @Nullable
        public V removeLastValue(){
            Object removed;
            int size = this.size();
            if(size > 0) {
                removed = this.values.remove(size - 1);
            } else {
                removed = null;
            }

            return (V)removed;
        }

        public int size(){
            return this.values != null ? this.values.size() : 0;
        }
    }
}
