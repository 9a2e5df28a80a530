/*
 * Multimap whose groups sit in a circular doubly linked list with a sentinel head. get moves a
 * key's group next to the head's front, put adds new groups at the back, and removeLast evicts
 * from the back. A key equal to one already mapped is released back to its pool, as is the key of
 * a group dropped once empty. Within a group, values come out last in, first out.
 */
package unnamed;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Groups values by key; groups form a circular list ordered by most recent access.
public class GroupedLinkedMap<K extends PoolKey, V> {
   /**
    * Sentinel node with a null key: head.next is the most recently fetched group, head.prev is the
    * back, and an empty list has head linked to itself.
    */
   public final LinkedNode<K, V> head = new LinkedNode<>();
   public final Map<K, GroupedLinkedMap.LinkedNode<K, V>> keyToEntry = new HashMap<>();

   /**
    * Joins the node's neighbours; the node keeps its own stale links, which insertAtFront and
    * moveToFront overwrite before relinking.
    */
   public static <K, V> void removeNode(GroupedLinkedMap.LinkedNode<K, V> node) {
      node.prev.next = node.next;
      node.next.prev = node.prev;
   }

   /**
    * Splices the node between its own prev and next, so the caller must set both first.
    */
   public static <K, V> void linkNode(GroupedLinkedMap.LinkedNode<K, V> node) {
      node.next.prev = node;
      node.prev.next = node;
   }

   public void put(K key, V value) {
      GroupedLinkedMap.LinkedNode entry = (GroupedLinkedMap.LinkedNode)this.keyToEntry.get(key);
      if(entry == null) {
         entry = new GroupedLinkedMap.LinkedNode(key);
         this.insertAtFront(entry);
         this.keyToEntry.put(key, entry);
      } else {
         // The map already holds an equal key, so the caller's duplicate is returned to its pool.
         key.release();
      }

      entry.add(value);
   }

   /**
    * Despite the name, the node goes between head.prev and head, the back end that removeLast
    * reaches first; a new node links to itself, so the first removeNode is harmless.
    */
   public final void insertAtFront(GroupedLinkedMap.LinkedNode<K, V> node) {
      removeNode(node);
      node.prev = this.head.prev;
      node.next = this.head;
      linkNode(node);
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("GroupedLinkedMap( ");
      boolean hadAtLeastOneItem = false;

      for(GroupedLinkedMap.LinkedNode current = this.head.next; !current.equals(this.head); current = current.next) {
         hadAtLeastOneItem = true;
         sb.append('{').append(current.key).append(':').append(current.size()).append("}, ");
      }

      if(hadAtLeastOneItem) {
         sb.delete(sb.length() - 2, sb.length());
      }

      return sb.append(" )").toString();
   }

   @Nullable
   public V get(K key) {
      GroupedLinkedMap.LinkedNode entry = (GroupedLinkedMap.LinkedNode)this.keyToEntry.get(key);
      // A miss still maps an empty group and moves it to the front, so the call returns null but a
      // later put of this key fills that group.
      if(entry == null) {
         entry = new GroupedLinkedMap.LinkedNode(key);
         this.keyToEntry.put(key, entry);
      } else {
         key.release();
      }

      this.moveToFront(entry);
      return (V) entry.pop();
   }

   @Nullable
   public V removeLast() {
      // Walk from the least recently used group, dropping groups that have run empty.
      for(GroupedLinkedMap.LinkedNode last = this.head.prev; !last.equals(this.head); last = last.prev) {
         // Example: a back group holding [a, b] yields b; once it is empty it is unlinked,
         // unmapped and its key released, and the loop moves on to the previous group.
         Object value = last.pop();
         if(value != null) {
            return (V) value;
         }

         removeNode(last);
         this.keyToEntry.remove(last.key);
         ((PoolKey)last.key).release();
      }

      // Reached only when every group was empty, and each was removed on the way, so the list is
      // left empty.
      return null;
   }

   public final void moveToFront(GroupedLinkedMap.LinkedNode<K, V> entry) {
      removeNode(entry);
      entry.prev = this.head;
      entry.next = this.head.next;
      linkNode(entry);
   }

   private static class LinkedNode<K, V> {
      public final K key;
      public List<V> values;
      public GroupedLinkedMap.LinkedNode<K, V> next;
      public GroupedLinkedMap.LinkedNode<K, V> prev;

      public LinkedNode() {
         this(null);
      }

      public LinkedNode(K key) {
         this.next = this;
         this.prev = this;
         this.key = key;
      }

      @Nullable
      public V pop() {
         int size = this.size();
         return size > 0?this.values.remove(size - 1):null;
      }

      public int size() {
         return this.values != null?this.values.size():0;
      }

      public void add(V value) {
         if(this.values == null) {
            this.values = new ArrayList<>();
         }

         this.values.add(value);
      }
   }
}
