package com.belnorel.festivaldagusto;

import java.io.Serializable;

//Model of an Event: its title and its rules. It travels in a Bundle, so it is Serializable
public class Event implements Serializable
{
	private String title;
	private String[] rules;
	
	public Event(String title,String[] rules)
	{
		this.title = title;
		this.rules = rules;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public String[] getRules()
	{
		return rules;
	}
}
