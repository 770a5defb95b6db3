package com.belnorel.festivaldagusto;

//Model for the List of the Committees
public class Committee
{
	//Title is the name of the committee
	private String title;
	//members contains the total information regarding the committees, including teachers and students, separated by a " " entry
	private String[] members;
	//Local collection of the teachers in the committee
	private String[] teachers;
	//Local collection of the committe members of the local committee
	private String[] coreCommittees;
	
	/**
	 * members must hold a " " entry. Entries before it are teachers and entries after it are the
	 * core committee. For example, {"A","B"," ","C"} gives teachers {A,B} and core {C}. If there
	 * are several " " entries, the last one is used. With none, pos stays -1 and the array size is
	 * negative.
	 */
	public Committee(String title,String[] members)
	{
		setTitle(title);
		setMembers(members);
		
		int pos = -1;
		for(int i=0;i<members.length;++i)
		{
			// A null entry in members throws here.
			if(members[i].equals(" "))
				pos = i;
		}
		
		teachers = new String[pos];
		coreCommittees = new String[members.length-pos-1];
		
		for(int i=0;i<members.length;++i)
		{
			if(i<pos)
				teachers[i] = members[i];
			else if(i>pos)
				coreCommittees[i-pos-1] = members[i];
		}
		
	}
	
	public String getTitle()
	{
		return title;
	}
	public void setTitle(String title)
	{
		this.title = title;
	}
	public String[] getMembers()
	{
		return members;
	}
	public void setMembers(String[] members)
	{
		this.members = members;
	}

	public String[] getTeachers()
	{
		return teachers;
	}
	public void setTeachers(String[] teachers)
	{
		this.teachers = teachers;
	}
	public String[] getCoreCommittees()
	{
		return coreCommittees;
	}

	public void setCoreCommittees(String[] coreCommittees)
	{
		this.coreCommittees = coreCommittees;
	}
	
}
