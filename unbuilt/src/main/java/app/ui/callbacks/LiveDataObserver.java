/*
 * Reacts to LiveData values, with the behaviour picked by the kind field and the object held in
 * target. In the default case a state event whose state is 2 empties the form's input field. For
 * kind 8 a list of history items rebuilds the fragment's list and calendar. It groups the items by
 * their day into adapter sections and marks those days on the calendar with a decorator. An empty
 * list clears the sections and decorators and shows the empty view.
 */
package app.ui.callbacks;

// Kind 8 of app.ui.callbacks.LiveDataObserver (the history list of HistoryFragment), moved here
// unchanged: the program has no place that hosts HistoryFragment, so it stays out of the build.
// Its default case (FirebaseUI's form: clear the input on a failed state) serves only FirebaseUI
// internals that no app code creates, and is moved here unchanged too.

import events.StateEvent;
import forms.FormFragment;

public final class LiveDataObserver implements Observer {
    @Override
    public final void onChanged(Object value) {
        // The target's type must match the kind, because each case casts it; a mismatched pairing
        // throws ClassCastException.
        Object owner = this.target;
        switch (this.kind) {
            default:
                StateEvent stateEvent = (StateEvent) value;
                FormFragment formFragment = (FormFragment) owner;
                formFragment.getClass();
                // Any other state leaves the typed text in place.
                if (stateEvent.state == 2) {
                    formFragment.inputField.setText("");
                    return;
                }
                return;
            case 8:
                List<HistoryItem> fragmentItems = (List) value;
                HistoryFragment historyFragment = (HistoryFragment) owner;
                ((ProgressBar) historyFragment.binding.progressBar).setVisibility(8);
                if (fragmentItems.size() > 0) {
                    ((TextView) historyFragment.binding.emptyView).setVisibility(8);
                    historyFragment.adapter.clearItems();
                    // group the entries by their day
                    // The days keep the list's order, the order they were stored in (oldest first),
                    // so the reverse below puts the newest day first.
                    HashMap fragmentItemsByDate = new LinkedHashMap();
                    for (HistoryItem fragmentItem : fragmentItems) {
                        long itemDate = fragmentItem.getDate();
                        if (!fragmentItemsByDate.containsKey(Long.valueOf(itemDate))) {
                            fragmentItemsByDate.put(Long.valueOf(itemDate), new ArrayList());
                        }
                        ((List) fragmentItemsByDate.get(Long.valueOf(itemDate))).add(fragmentItem);
                    }
                    ArrayList fragmentDayGroups = new ArrayList(fragmentItemsByDate.values());
                    Collections.reverse(fragmentDayGroups);
                    ArrayList fragmentMarkedDays = new ArrayList();
                    Iterator fragmentGroupIterator = fragmentDayGroups.iterator();
                    while (fragmentGroupIterator.hasNext()) {
                        List fragmentDayItems = (List) fragmentGroupIterator.next();
                        long fragmentDayMillis = Calendar.getInstance().getTimeInMillis();
                        if (fragmentDayItems.size() > 0) {
                            // A day count of 19001 gives 19001 × 86,400,000 = 1,641,686,400,000
                            // ms, midnight UTC of that day.
                            fragmentDayMillis = TimeUnit.DAYS.toMillis(((HistoryItem) fragmentDayItems.get(0)).getDate());
                        }
                        Calendar fragmentCalendar = Calendar.getInstance();
                        fragmentCalendar.setTimeInMillis(fragmentDayMillis);
                        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, and MONTH
                        // counts from zero, hence the +1. The default Calendar uses the device
                        // time zone, so the marked day follows local time.
                        fragmentMarkedDays.add(new CalendarDate(fragmentCalendar.get(1), fragmentCalendar.get(2) + 1, fragmentCalendar.get(5)));
                        historyFragment.adapter.addSection(new HistoryAdapter(historyFragment.x(), historyFragment.dateFormat.format(Long.valueOf(fragmentDayMillis)), fragmentDayItems, historyFragment));
                    }
                    HistoryDayDecorator fragmentDecorator = new HistoryDayDecorator(historyFragment, fragmentMarkedDays);
                    ArrayList fragmentDecoratorList = ((MaterialCalendarView) historyFragment.binding.calendarView).dayViewDecorators;
                    fragmentDecoratorList.add(fragmentDecorator);
                    // The pager adapter receives the decorator list, and invalidateDecorators
                    // redraws the months already on screen with it.
                    MonthPagerAdapter fragmentPagerAdapter = ((MaterialCalendarView) historyFragment.binding.calendarView).adapter;
                    fragmentPagerAdapter.decorators = fragmentDecoratorList;
                    fragmentPagerAdapter.invalidateDecorators();
                    historyFragment.adapter.notifyDataChanged();
                    return;
                }
                // With no items, every decorator is removed, so no day stays marked.
                ArrayList fragmentClearedDecorators = ((MaterialCalendarView) historyFragment.binding.calendarView).dayViewDecorators;
                fragmentClearedDecorators.clear();
                MonthPagerAdapter fragmentClearedPagerAdapter = ((MaterialCalendarView) historyFragment.binding.calendarView).adapter;
                fragmentClearedPagerAdapter.decorators = fragmentClearedDecorators;
                fragmentClearedPagerAdapter.invalidateDecorators();
                historyFragment.adapter.clearItems();
                historyFragment.adapter.notifyDataChanged();
                ((TextView) historyFragment.binding.emptyView).setVisibility(0);
                return;
        }
    }
}
