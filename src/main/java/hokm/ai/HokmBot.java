/*
 * Plays Hokm as a rule-based bot: it tracks its hand, the trick in progress, finished tricks and
 * which suits each seat may still hold. play() then scores each legal card with a sum of
 * heuristics and returns the highest. onCardPlayed must be called for every card, the bot's own
 * included, because it is the only place where cards leave the hand, tricks close and voids are
 * inferred. startRound resets all state. Seats run 0 to 3 with partners two apart, suits 1 to 4
 * are stored at suit - 1, and rank 14 is the top card.
 */
package hokm.ai;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import model.Card;
import model.Trick2;
import bot.Bot;

public class HokmBot extends Bot {
	private int trumpSuit;
	private int seat;
	/**
	 * Finished tricks, searched by unseenAbove for higher cards already played.
	 */
	private List tricks = new ArrayList();
	/**
	 * Cards of the trick in progress in play order; index 0 is the led card.
	 */
	private List trickCards = new ArrayList();
	private List hand = new ArrayList();
	/**
	 * mayHold[seat][suit - 1] turns false once that seat is inferred to be out of the suit.
	 */
	private boolean[][] mayHold = new boolean[4][4];
	/**
	 * Unplayed cards per suit, indexed by suit - 1 and starting at 13.
	 */
	private int[] cardsLeft = new int[4];
	/**
	 * Per seat, the last non-trump suit it discarded while void in the led suit; 0 means none and
	 * matches no suit.
	 */
	private int[] cutSuit = new int[4];
	/**
	 * Index 0 counts tricks won by this bot's team, index 1 those won by the opponents.
	 */
	private int[] teamTricks = new int[2];
	
	/**
	 * Returns the first suit, in order 1 to 4, that has more than two cards. Failing that, it
	 * returns the two-card suit with the highest rank sum, the earlier suit winning ties, or suit
	 * 1 if there is none. Example: counts 2,1,2,0 with sums 20 and 25 for suits 1 and 3 give suit
	 * 3.
	 */
	private static int bestTrumpSuit(List hand) {
		int[][] score = new int[2][4];
		for (Iterator iter = hand.iterator(); iter.hasNext();) {
			Card card = (Card) iter.next();
			score[0][card.suit - 1]++;
			score[1][card.suit - 1] += card.rank;
		}
		int bestCount = 0;
		int bestSuit = 1;
		for (int s = 0; s < 4; s++) {
			if (score[0][s] > 2) { // promissing suit
				return s + 1;
			} else if (score[0][s] == 2) { // curry advantage
				int currentScore = score[1][s];
				if (currentScore > bestCount) {
					bestSuit = s + 1;
					bestCount = currentScore;
				}
			}
		}
		return bestSuit;
	}
	private boolean hasSuit(int suit) {
		for (Iterator iter = hand.iterator(); iter.hasNext();) {
			Card card = (Card) iter.next();
			if (card.suit == suit)
				return true;
		}
		return false;
	}
	/**
	 * Counts the cards of the suit in hand that no unplayed card can beat.
	 */
	private int countWinners(int suit) {
		int winnerCount = 0;
		for (Iterator iter = hand.iterator(); iter.hasNext();) {
			Card card = (Card) iter.next();
			if (card.suit != suit)
				continue;
			if (unseenAbove(card) != 0)
				continue;
			winnerCount++;
		}
		return winnerCount;
	}
	/**
	 * Checks whether the candidate, added to a copy of the trick, would win it. The leader is
	 * found by stepping back one seat per card already down: seat 2 with two cards played means
	 * seat 0 led.
	 */
	private boolean wouldWin(Card card) {
		List copy = new ArrayList();
		
		copy.addAll(trickCards);
		copy.add(card);
		
		int mySeat = (seat + 4 - trickCards.size()) % 4;
		return winnerSeat(copy, mySeat) == seat;
	}
	/**
	 * The base score is minus the rank, with trumps 14 lower still, so with no bonus the lowest
	 * side card is preferred and any trump scores below any side card.
	 */
	private int scoreCard(Card card) {
		int myScore = 0 - card.rank;
		if (card.suit == trumpSuit)
			myScore = -14 - card.rank;
		
		myScore += scoreWinningLead(card);
		myScore += scoreTrumpWinner(card);
		myScore += scoreCutLed(card);
		myScore += scoreTrumpCut(card);
		myScore += scoreOpeningLead(card);
		myScore += scoreSafeDiscard(card);
		myScore += scoreFollow(card);
		myScore += scoreDiscardLow(card);
		myScore += scorePartnerWin(card);
		myScore += scoreTrumpLead(card);
		return myScore;
	}
	
	private int countSuit(int suit) {
		int myCount = 0;
		for (Iterator iter = hand.iterator(); iter.hasNext();) {
			Card c = (Card) iter.next();
			if (c.suit == suit)
				myCount++;
		}
		return myCount;
	}
	/**
	 * Counts higher cards of the suit that are neither in hand nor in a finished trick, out of 14
	 * - rank possible ones; cards in the current trick are ignored. Example: a queen with the ace
	 * in hand and the king in an old trick gives 2 - 2 = 0, a sure winner.
	 */
	private int unseenAbove(Card card) {
		if (card.rank == 14)
			return 0;
		List higherCards = new ArrayList();
		for (Iterator iter = hand.iterator(); iter.hasNext();) {
			Card mine = (Card) iter.next();
			if (mine.suit == card.suit && mine.rank > card.rank)
				higherCards.add(mine);
		}
		for (Iterator iter = tricks.iterator(); iter.hasNext();) {
			Trick2 trick = (Trick2) iter.next();
			for (int i = 0; i < trick.cards.length; i++) {
				Card mine = trick.cards[i];
				if (mine.suit == card.suit && mine.rank > card.rank)
					higherCards.add(mine);
			}
		}
		return (14 - card.rank) - higherCards.size();
	}
	/**
	 * Penalises a side card, more the higher it is, when it may be trumped. When leading, this
	 * applies if either opponent is marked void in its suit but may hold trump. When second or
	 * third, it applies if the next seat is void in the led suit and may hold trump.
	 */
	private int scoreSafeDiscard(Card card) {
		if (card.suit == trumpSuit)
			return 0;
		boolean canCut = false;
		if (trickCards.size() == 0) {
			// an opponent void in this suit but holding trumps can cut it
			if (!mayHold[(seat + 1) % 4][card.suit - 1]) {
				if (mayHold[(seat + 1) % 4][trumpSuit - 1])
					canCut = true;
			}
			if (!mayHold[(seat + 3) % 4][card.suit - 1]) {
				if (mayHold[(seat + 3) % 4][trumpSuit - 1])
					canCut = true;
			}
			if (!canCut)
				return 0;
		} else if (trickCards.size() == 1) {
			if (mayHold[(seat + 1) % 4][((Card) trickCards.get(0)).suit - 1])
				return 0;
			if (!mayHold[(seat + 1) % 4][trumpSuit - 1])
				return 0;
		} else if (trickCards.size() == 2) {
			if (mayHold[(seat + 1) % 4][((Card) trickCards.get(0)).suit - 1])
				return 0;
			if (!mayHold[(seat + 1) % 4][trumpSuit - 1])
				return 0;
		} else {
			return 0;
		}
		
		return -500 - (card.rank * 5);
	}
	private int scoreTrumpLead(Card card) {
		if (trickCards.size() > 0)
			return 0;
		if (card.suit != trumpSuit)
			return 0;
		// Fires when the sure trump winners equal the tricks still needed to reach seven, so
		// trumps are cashed from the top.
		if (countWinners(trumpSuit) == 7 - teamTricks[0]) {
			return 100000 + card.rank * 5;
		}
		return 0;
	}
	/**
	 * Scores trumping a side-suit lead, which only happens when void in it. 500 minus five per
	 * rank picks the cheapest trump, and 500 plus five per rank picks a high one when the next
	 * seat may overtrump. -100000 is given when the next seat can overtrump second in hand, when
	 * partner already wins, or when the trump would lose.
	 */
	private int scoreFollow(Card card) {
		if (trickCards.size() == 0)
			return 0;
		if (card.suit != trumpSuit)
			return 0;
		if (((Card) trickCards.get(0)).suit == trumpSuit)
			return 0;
		// cutting
		if (trickCards.size() == 1) {
			boolean couldOver = false;
			if (!mayHold[(seat + 1) % 4][((Card) trickCards.get(0)).suit - 1]) {
				if (mayHold[(seat + 1) % 4][trumpSuit - 1]) {
					return -100000;
				}
				couldOver = false;
			} else {
				couldOver = true;
			}
			if (couldOver)
				return 500 - 5 * card.rank;
			else
				return 500 - 5 * card.rank;
		} else if (trickCards.size() == 2) {
			if (leaderSeat() == (seat + 2) % 4) {
				boolean couldOver = false;
				if (!mayHold[(seat + 1) % 4][((Card) trickCards.get(0)).suit - 1]) {
					if (mayHold[(seat + 1) % 4][trumpSuit - 1]) {
						couldOver = true;
					}
				}
				// With partner's lead winning, a lead below rank 11 is trumped, while a higher
				// lead is left to stand unless the next seat may overtrump.
				if (((Card) trickCards.get(0)).rank < 11) {
					if (couldOver)
						return 500 + card.rank * 5;
					else
						return 500 - card.rank * 5;
				} else {
					if (couldOver)
						return 500 + card.rank * 5;
					else
						return -100000;
				}
			}
			if (wouldWin(card)) {
				if (!mayHold[(seat + 1) % 4][((Card) trickCards.get(0)).suit - 1]) {
					if (mayHold[(seat + 1) % 4][trumpSuit - 1]) {
						return 500 + card.rank * 5;
					}
				}
				return 500 - card.rank * 5;
			}
			return -100000;
		} else if (trickCards.size() == 3) {
			if (leaderSeat() == (seat + 2) % 4)
				return -100000;
			if (wouldWin(card))
				return  500 - card.rank * 5;
			return -100000;
		}
		return 0;
	}
	/**
	 * Keeps only cards of the led suit when any are held. When leading or void, it returns the
	 * whole hand.
	 */
	private List filterLedSuit(List hand) {
		List filter = new ArrayList();
		if (trickCards.isEmpty())
			return hand;
		for (Iterator iter = hand.iterator(); iter.hasNext();) {
			Card card = (Card) iter.next();
			if (card.suit == ((Card) trickCards.get(0)).suit)
				filter.add(card);
		}
		if (filter.isEmpty())
			return hand;
		return filter;
	}
	/**
	 * Scores following suit with a card that would win the trick. Second in hand it needs a sure
	 * winner. Third it overtakes partner only over a lead below rank 11 or with a sure winner.
	 * Fourth it plays as cheaply as possible and never beats a winning partner.
	 */
	private int scorePartnerWin(Card card) {
		if (trickCards.size() == 0) // leading
			return 0;
		if (card.suit != ((Card) trickCards.get(0)).suit) // cutting
			return 0;
		
		if (!wouldWin(card))
			return 0;
		
		if (trickCards.size() == 1) {
			if (unseenAbove(card) == 0)
				return 10000 + card.rank * 5;
			return -100000;
		} else if (trickCards.size() == 2) {
			if (leaderSeat() == (seat + 2) % 4) {
				// Never overtakes partner's lead with the card ranked just above it.
				if (((Card) trickCards.get(0)).rank == card.rank - 1) // avoid chellegh
					return -100000;
				if (((Card) trickCards.get(0)).rank < 11) {
					return 10000 + card.rank * 5;
				} else {
					if (unseenAbove(card) == 0)
						return 10000 + card.rank * 5;
					return -100000;
				}
			}
			return 10000 + card.rank * 5;
		} else if (trickCards.size() == 3) {
			if (leaderSeat() == (seat + 2) % 4)
				return -100000;
			return 10000 - card.rank * 5;
		}
		return 0;
		
		
	}
	/**
	 * Favours discarding a side card of rank 10 or less when not following suit. Off a non-trump
	 * lead, a singleton held alongside trumps qualifies outright and empties the suit; otherwise
	 * another sure winner of that suit must remain.
	 */
	private int scoreDiscardLow(Card card) {
		if (trickCards.size() == 0)
			return 0;
		if (card.suit == ((Card) trickCards.get(0)).suit)
			return 0;
		if (card.suit == trumpSuit)
			return 0;
		if (card.rank > 10)
			return 0;
		if (((Card) trickCards.get(0)).suit == trumpSuit) {
			if (!hasSureFollower(card))
				return 0;
		} else {
			if (countSuit(card.suit) != 1 || !hasSuit(trumpSuit)) {
				if (!hasSureFollower(card))
					return 0;
			}
		}
		return 300 - card.rank * 5;
	}
	/**
	 * Leads low from a side suit of at most two cards while holding trump.
	 */
	private int scoreOpeningLead(Card card) {
		if (trickCards.size() > 0)
			return 0;
		if (card.suit == trumpSuit)
			return 0;
		if (countSuit(trumpSuit) == 0 )
			return 0;
		if (countSuit(card.suit) > 2)
			return 0;
		return 200 - card.rank * 5;
	}
	/**
	 * Leads a side card that nothing unplayed can beat, highest first.
	 */
	private int scoreWinningLead(Card card) {
		if (card.suit == trumpSuit)
			return 0;
		if (trickCards.size() > 0)
			return 0;
		if (unseenAbove(card) == 0) {
			return 500 + card.rank * 5;
		}
		return 0;
	}
	private int scoreTrumpWinner(Card card) {
		if (card.suit != trumpSuit)
			return 0;
		if (trickCards.size() > 0)
			return 0;
		if (unseenAbove(card) == 0)
			return 200 + card.rank * 5;
		return 0;
	}
	/**
	 * Leads a suit partner is marked void in while partner may hold trump. A trump never scores
	 * here, because partner is then marked as possibly holding that suit.
	 */
	private int scoreTrumpCut(Card card) {
		if (trickCards.size() > 0)
			return 0;
		if (mayHold[(seat + 2) % 4][trumpSuit - 1]) {
			if (mayHold[(seat + 2) % 4][card.suit - 1])
				return 0;
			return 3000 - card.rank * 5;
		}
		return 0;
	}
	/**
	 * Leads the suit partner last discarded while void, if partner may still hold trump.
	 */
	private int scoreCutLed(Card card) {
		if (trickCards.size() > 0)
			return 0;
		if (mayHold[(seat + 2) % 4][trumpSuit - 1]) {
			if (cutSuit[(seat + 2) % 4] == card.suit)
				return 1000 - card.rank * 5;
		}
		return 0;
	}
	/**
	 * Returns the seat currently winning the trick in progress.
	 */
	private int leaderSeat() {
		return winnerSeat(trickCards, (seat + 4 - trickCards.size()) % 4);
	}
	/**
	 * Finds the winning card's index in play order: a trump beats any non-trump, and otherwise
	 * only a higher card of the best card's suit takes over. An empty list yields the leader.
	 * Example: a led king of hearts, a trump and the ace of hearts with leader 3 give index 1, so
	 * seat 0.
	 */
	private int winnerSeat(List cards, int leader) {
		int bestSeat = 0;
		for (int index = 0; index < cards.size(); index++) {
			Card card = (Card) cards.get(index);
			Card bestCard = (Card) cards.get(bestSeat);
			if (bestCard.suit == trumpSuit) {
				if (card.suit != trumpSuit)
					continue;
				if (card.rank <= bestCard.rank)
					continue;
			} else {
				if (card.suit == trumpSuit)
					;
				else if (card.suit != bestCard.suit)
					continue;
				else if (card.rank <= bestCard.rank)
					continue;
			}
			bestSeat = index;
		}
		return (leader + bestSeat) % 4;
	}
	/**
	 * True if another card of the same suit in hand is a sure winner.
	 */
	private boolean hasSureFollower(Card card) {
		for (Iterator iter = hand.iterator(); iter.hasNext();) {
			Card other = (Card) iter.next();
			if (other.equals(card))
				continue;
			if (other.suit == card.suit && unseenAbove(other) == 0)
				return true;
		}
		return false;
	}
	@Override
	public String getName() {
		return "hokm170";
	}
	@Override
	public void startRound(int seat) {
		this.seat = seat;
		tricks.clear();
		
		trickCards.clear();
		hand.clear();
		for (int y = 0; y < 4; y++) {
			for (int x = 0; x < 4; x++) {
				mayHold[y][x] = true;
			}
		}
		for (int i = 0; i < 4; i++) {
			cardsLeft[i] = 13;
			cutSuit[i] = 0; // nothing
		}
		teamTricks[0] = 0;
		teamTricks[1] = 0;
	}
	@Override
	public void onBid(int seat) {
	}
	@Override
	public void setTrumpSuit(int trumpSuit) {
		this.trumpSuit = trumpSuit;
	}
	@Override
	public void onCardPlayed(int seat, Card card) {
		// Only here do the bot's own cards leave the hand, so play() relies on this call.
		if (seat == this.seat)
			hand.remove(card);
		trickCards.add(card);
		
		cardsLeft[card.suit - 1]--;
		
		mayHold[seat][card.suit - 1] = true;
		if (trickCards.size() > 1) {
			if (card.suit == ((Card) trickCards.get(0)).suit) {
				// A lower honour played under a led honour marks the seat as out of the led suit.
				if (card.rank < ((Card) trickCards.get(0)).rank && ((Card) trickCards.get(0)).rank > 10 && card.rank > 10) {
					mayHold[seat][((Card) trickCards.get(0)).suit - 1] = false;
				}
			} else {
				// Failing to follow marks the seat void in the led suit, and a non-trump discard
				// is remembered for scoreCutLed.
				mayHold[seat][((Card) trickCards.get(0)).suit - 1] = false;
				
				if (card.suit != trumpSuit)
					cutSuit[seat] = card.suit;
			}
		}
		// Once every card of the suit is played, no seat can hold it.
		if (cardsLeft[card.suit - 1] <= 0) { // all gone
			for (int index = 0; index < 4; index++) {
				mayHold[index][card.suit - 1] = false;
			}
		}
		// The last player sits just before the leader, so the leader is seat + 1, and the cards
		// are stored by seat. Example: last seat 2 gives leader 3, filling slots 3, 0, 1, 2.
		if (trickCards.size() == 4) {
			Card[] cardsSorted = new Card[4];
			int trickLeader = (seat + 1);
			for (int i = trickLeader; i < seat + 5; i++) {
				cardsSorted[i % 4] = (Card) trickCards.get(i - seat - 1);
			}
			trickLeader = trickLeader % 4;
			int winner = winnerSeat(trickCards, trickLeader);
			Trick2 trick = new Trick2(cardsSorted, trickLeader, winner);
			tricks.add(trick);
			
			trickCards.clear();
			// Partners share seat parity.
			if (trick.winner % 2 == this.seat % 2)
				teamTricks[0]++;
			else
				teamTricks[1]++;
		}
	}
	@Override
	public int chooseTrump(List hand) {
		return bestTrumpSuit(hand);
	}
	@Override
	public void addCards(List cards) {
		hand.addAll(cards);
	}
	@Override
	public Card play() {
		Map<Card, Integer> map = new HashMap<Card, Integer>();
		Card bestCard = null;
		int bestScore = -10000000;
		for (Iterator iter = filterLedSuit(hand).iterator(); iter.hasNext();) {
			Card card = (Card) iter.next();
			int s = scoreCard(card);
			map.put(card, s);
			if (bestScore < s) {
				bestCard = card;
				bestScore = s;
			}
		}
		return bestCard;
	}
}
