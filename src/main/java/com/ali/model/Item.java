/*
 * Holds a question and its answer text as an immutable pair; it is Serializable so it can travel
 * as an Intent extra, which the tests read back with getSerializableExtra.
 */
package com.ali.model;

import java.io.Serializable;

/**
 * One row of the item table: a question (it_name) and its HTML answer (it_m_desc).
 */
public class Item implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String title;
	private final String description;

	public Item(String title, String description) {
		this.title = title;
		this.description = description;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}
}
