package com.elvotra.android1.rest.api.app.action.post;

/**
 * Plain holder with public fields. The strings start null, and featured starts false.
 */
public class PostDraft {
	//заголовок поста
	public String title;
	//категория
	public String category;
	//теги
	public String tags;
	//содержимое поста
	public String content;
	//маркер публикации на главной
	public boolean featured = false;
}
