/*
 * Bounded, ordered history list: add moves a repeated item to the tail and drops the oldest item
 * from the head once six are held, so the tail is always the newest.
 */
package com.jd.lib.address.util;

import java.util.LinkedList;
import java.util.List;

/**
 * 自定义的城市历史队列，始终维持数量6条以内
 */
public final class CityHistoryQueue<E>{
	private int maxSize = 5;
	private LinkedList<E> items = new LinkedList<E>();

	public CityHistoryQueue() {
		// The constructor replaces the field's initial 5, so the cap is 6.
		this.maxSize = 6;
	}

	/**
	 * 将元素插入尾部
	 */
	public void add(E e) {
		// contains and remove use equals. The repeat is removed before the size check, so
		// re-adding an existing item never evicts another.
		if (items.contains(e)) {//如果已经缓存过了，则将位置移动到最后
			items.remove(e);
		}
		if (items.size() >= maxSize) {
			items.poll();//删除头部的元素
		}

		items.offer(e);//插入到尾部
	}

	/**
	 * 取出指定index的item
     */
	public E get(int index) {
		return items.get(index);
	}

	/**
	 * 当前记录数量
     */
	public int size() {
		return items.size();
	}

	/**
	 * 获取所有的记录
     */
	public List<E> getAll() {
		// The live internal list is returned, so changes made through it skip the repeat and cap
		// rules.
		return items;
	}

	/**
	 * 清除所有记录
	 */
	public void clear() {
		items.clear();
	}
}
