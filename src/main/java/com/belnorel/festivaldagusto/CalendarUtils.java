package com.belnorel.festivaldagusto;

import java.util.Calendar;

//Class for calculating the time of creation of a news to be displayed on the NewsCard
public class CalendarUtils {
	
	//Gives the required Time Output
	public static String getFormattedTime(String time) {
		//Get our Current Time
		Calendar c = Calendar.getInstance();
		
		int curDay = c.get(Calendar.DATE);
		// Calendar.MONTH counts from 0, so 1 is added to match the 1-12 month in the news string.
		int curMonth = c.get(Calendar.MONTH)+1;
		int curYear = c.get(Calendar.YEAR);
		
		int curHr = c.get(Calendar.HOUR_OF_DAY);
		int curMin = c.get(Calendar.MINUTE);
		int curSec = c.get(Calendar.SECOND);
		
		//Get our Given News Time
		int firstDash = time.indexOf("-");
		int secDash = time.lastIndexOf("-");
		int firstColon = time.indexOf(":");
		int secColon = time.lastIndexOf(":");
		int space = time.indexOf(" ");
		
		// Expects "yyyy-MM-dd HH:mm:ss", with each field read at a fixed offset after its
		// separator. For example, "2015-08-03 14:05:09" gives year 2015, month 8, day 3 and time
		// 14:05:09. trim lets a one-digit day followed by the space still parse.
		int newsDay = Integer.parseInt(time.substring(secDash+1,secDash+3).trim());
		int newsMonth = Integer.parseInt(time.substring(firstDash+1,firstDash+3).trim());
		int newsYear = Integer.parseInt( time.substring(0,firstDash) );
		int newsHr = Integer.parseInt( time.substring(space+1,space+3) );
		int newsMin = Integer.parseInt( time.substring(firstColon+1,firstColon+3) );
		int newsSec = Integer.parseInt( time.substring(secColon+1) );
		
		//Considering the Curent Time is Definitely greater than the given time
		
		if(curYear <= newsYear)
		{
			if(curMonth <= newsMonth)
			{
				if(curDay <= newsDay)
				{
					// Counted in minutes, so 11:58 seen at 12:03 is 5 mins ago and not 1 hr ago.
					int mins = (curHr - newsHr)*60 + curMin - newsMin;
					if(mins >= 60)
					{
						if(mins/60 == 1)
							return "1 hr ago";
						else
							return (mins/60)+" hrs ago";
					}
					if(mins > 0)
					{
						if(mins == 1)
							return "1 min ago";
						else
							return mins+" mins ago";
					}
					if(curSec - newsSec <= 10)
						return "Just Now";
					else
						return "Few secs ago";
				}
			}
		} 

		// Minutes are zero-padded: day 3, month 8, 14:05 gives "3 Aug at 2:05PM".
		return newsDay + " "+giveMonthText(newsMonth)+" at "+getHour12(newsHr)+":"+(newsMin < 10 ? "0" : "")+newsMin+getAMPM(newsHr);
	}
	
	private static String giveMonthText(int newsMonth)
	{
		String str = null;
		// A month outside 1-12 returns null, which the concatenation prints as "null".
		switch(newsMonth)
		{
		case 1:
			str = "Jan";
			break;
		case 2:
			str = "Feb";
			break;
		case 3:
			str = "Mar";
			break;
		case 4:
			str = "Apr";
			break;
		case 5:
			str = "May";
			break;
		case 6:
			str = "Jun";
			break;
		case 7:
			str = "Jul";
			break;
		case 8:
			str = "Aug";
			break;
		case 9:
			str = "Sep";
			break;
		case 10:
			str = "Oct";
			break;
		case 11:
			str = "Nov";
			break;
		case 12:
			str = "Dec";
			break;
		}
		return str;
	}
	
	private static int getHour12(int newsHr)
	{
		// Hour 0 becomes 12 (12 AM), 13-23 become 1-11, and 12 stays 12 and is labelled PM.
		if(newsHr > 12)
			newsHr = newsHr - 12;
		else if(newsHr == 0)
			newsHr = 12;
		return newsHr;
	}
	
	private static String getAMPM(int newsHr)
	{
		if(newsHr >= 12)
			return "PM";
		else
			return "AM";
	}

}
