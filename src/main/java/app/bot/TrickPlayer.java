/*
 * Picks cards for a four-seat trick-taking bot with a trump suit, and tracks the deal to inform
 * that choice. onHandDealt resets all state, setHand loads this seat's cards, onHokmSet fixes
 * trumpSuit, and onCardPlayed, fed every card from every seat, updates the trick in progress,
 * per-seat suit evidence and completed tricks. chooseCard keeps only lead-suit cards when it can
 * follow, sums scoreCard's heuristics for each card and returns the top scorer. Seats are 0–3 with
 * the partner at seat + 2, suits 1–4 are stored at index suit - 1, and rank 14 is the highest.
 */
package app.bot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cards.Card;
import app.cards.Dealer;
import app.cards.Hand;

public class TrickPlayer extends Dealer {
	/**
	 * trumpSuit starts at 0 and onHandDealt does not reset it; onHokmSet must set it to 1–4 before
	 * chooseCard, since scoring indexes arrays at trumpSuit - 1.
	 */
	private int seat, trumpSuit;
	private List<Hand> completedTricks = new ArrayList<Hand>();
	private List<Card> currentTrick = new ArrayList<Card>();
	private List<Card> hand = new ArrayList<Card>();
	/**
	 * Indexed [seat][suit - 1]. onHandDealt sets all entries to true, and play evidence clears them.
	 */
	private boolean[][] suitPossible = new boolean[4][4];
	/**
	 * Cards of each suit not yet played this deal, from 13 down; reaching 0 clears that suit for
	 * every seat in suitPossible.
	 */
	private int[] cardsLeftPerSuit = new int[4];
	/**
	 * Per seat, the last non-trump suit it played off the led suit; 0 means none and matches no
	 * suit.
	 */
	private int[] discardSuit = new int[4];
	/**
	 * [0] counts completed tricks whose Hand.round has this seat's parity, [1] the rest.
	 */
	private int[] trickCounts = new int[2];

	public TrickPlayer() {

	}

	private boolean hasSuitInHand(int suit) {
		for (Card c : hand) {
			if (c.getSuit() == suit)
				return true;
		}
		return false;
	}

	/**
	 * Counts sure winners of the suit in hand, i.e. cards with no higher card still unseen.
	 */
	private int countTopCards(int suit) {
		int count = 0;
		for (Card c : hand) {
			if (c.getSuit() == suit) {
				if (countHigherRemaining(c) == 0)
					count++;
			}
		}
		return count;
	}

	private boolean wouldWinTrick(Card newcard) {
		List<Card> modified = new ArrayList<Card>();
		modified.addAll(currentTrick);
		modified.add(newcard);
		// The leader is found by stepping back one seat per card already played: seat 1 with two
		// cards down gives (4 + 1 - 2) % 4 = 3.
		if (findTrickWinner(modified, (4 + seat - currentTrick.size()) % 4) == seat) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Base score prefers low cards and makes any trump of rank r (-(14 + r)) cost more than any
	 * plain card (-r, at least -14); the heuristics then add bonuses, with -100000 acting as a
	 * veto and 100000 as an override.
	 */
	private int scoreCard(Card c) {
		int score = 0;
		int rank = c.getRank();
		if (c.getSuit() == trumpSuit) {
			score -= 14 + rank;
		} else {
			score -= rank;
		}
		score += scoreNoHigher(c);
		score += scoreTopTrump(c);
		score += scorePartnerDiscard(c);
		score += scoreTrumpSignal(c);
		score += scoreNewLeadSuit(c);
		score += scoreTrumpPlay(c);
		score += scoreTrumpFollow(c);
		score += scoreDiscard(c);
		score += scoreFollowLead(c);
		score += scoreEndgameTrump(c);
		return score;
	}

	private int countSuit(int suit) {
		int count = 0;
		for (Card c : hand) {
			if (c.getSuit() == suit) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Returns the unseen higher cards of the suit: the 14 - rank ranks above it, less those in
	 * hand and in completed tricks. Example: a 12 with the 14 in hand and the 13 in an old trick
	 * gives 14 - 12 - 2 = 0. Cards in the trick in progress are not subtracted.
	 */
	private int countHigherRemaining(Card mycard) {
		if (mycard.getRank() == 14) {
			// We're the maximum rank
			return 0;
		}
		List<Card> higher_cards = new ArrayList<Card>();
		for (Card c : hand) {
			if (c.getSuit() == mycard.getSuit() && c.getRank() > mycard.getRank()) {
				higher_cards.add(c);
			}
		}
		for (Hand h : completedTricks) {
			for (Card c : h.cards) {
				if (c.getSuit() == mycard.getSuit() && c.getRank() > mycard.getRank()) {
					higher_cards.add(c);
				}
			}
		}
		return (14 - mycard.getRank() - higher_cards.size());
	}

	/**
	 * penalizes a non-trump card when an opponent still to play may be void in
	 * the suit and able to trump it
	 */
	private int scoreTrumpPlay(Card c) {
		if (c.getSuit() == trumpSuit) {
			return 0;
		}
		// When leading, either opponent (seat + 1 or seat + 3) could trump; the penalty grows with
		// rank, so high cards are held back.
		if (currentTrick.size() == 0) {
			boolean left_empty = ((!suitPossible[(seat + 1) % 4][c.getSuit() - 1]) && suitPossible[(seat + 1) % 4][trumpSuit - 1]);
			boolean right_empty = ((!suitPossible[(seat + 3) % 4][c.getSuit() - 1]) && suitPossible[(seat + 3) % 4][trumpSuit - 1]);
			if (left_empty || right_empty) {
				return (-500 - 5 * c.getRank());
			} else {
				return 0;
			}
		} else if (currentTrick.size() == 1) {
			// With one or two cards down, seat + 1 is the only opponent still to play, so only it
			// is checked against the led suit.
			if (!suitPossible[(seat + 1) % 4][currentTrick.get(0).getSuit() - 1] && suitPossible[(seat + 1) % 4][trumpSuit - 1]) {
				return (-500 - 5 * c.getRank());
			} else {
				return 0;
			}
		} else if (currentTrick.size() == 2) {
			if (!suitPossible[(seat + 1) % 4][currentTrick.get(0).getSuit() - 1] && suitPossible[(seat + 1) % 4][trumpSuit - 1]) {
				return (-500 - 5 * c.getRank());
			} else {
				return 0;
			}
		} else if (currentTrick.size() == 3) {
			return 0; // irrelevant
		}
		return 0;
	}

	/**
	 * favours leading trump once the sure trumps in hand match the tricks still
	 * needed to reach seven
	 */
	private int scoreEndgameTrump(Card c) {
		if (currentTrick.size() > 0) {
			return 0;
		}
		if (c.getSuit() != trumpSuit) {
			return 0;
		}
		// Example: with 4 tricks won and 3 sure trumps in hand, 3 == 7 - 4 and the bonus applies,
		// higher trumps first.
		if (countTopCards(trumpSuit) == 7 - trickCounts[0]) {
			return 100000 + (5 * c.getRank());
		} else {
			return 0;
		}
	}

	/**
	 * Scores trumping a plain lead; filterLeadSuit only lets a trump reach here when this seat
	 * holds none of the led suit.
	 */
	private int scoreTrumpFollow(Card c) {
		if (currentTrick.size() == 0) {
			return 0;
		}
		if (c.getSuit() != trumpSuit) {
			return 0;
		}
		if (currentTrick.get(0).getSuit() == trumpSuit) {
			return 0;
		}
		if (currentTrick.size() == 1) {
			// If seat + 1 is void in the led suit and may overtrump, trumping is vetoed; otherwise
			// the lowest trump is preferred.
			if (!suitPossible[(seat + 1) % 4][currentTrick.get(0).getSuit() - 1] && suitPossible[(seat + 1) % 4][trumpSuit - 1]) {
				return -100000;
			} else {
				return (500 - 5 * c.getRank());
			}
		} else if (currentTrick.size() == 2) {
			// check if partner is currently winning
			if (this.currentWinner() == (seat + 2) % 4) {
				// With the partner winning: over a partner card below 11 trump low, or high if
				// seat + 1 may overtrump; over a partner honour, trump high only when seat + 1
				// threatens, else veto.
				boolean enemy_tight = ((!suitPossible[(seat + 1) % 4][currentTrick.get(0).getSuit() - 1]) && suitPossible[(seat + 1) % 4][trumpSuit - 1]);
				if (currentTrick.get(0).getRank() < 11) {
					int score = 5 * c.getRank();
					if (enemy_tight) {
						return 500 + score;
					} else {
						return (500 - score);
					}
				} else {
					if (enemy_tight) {
						return (500 + 5 * c.getRank());
					} else {
						return -100000;
					}
				}
			}
			// check if we're winning with this trump.
			if (wouldWinTrick(c)) {
				// check if the next opponent is void in the led suit and may hold trump
				boolean enemy_tight = ((!suitPossible[(seat + 1) % 4][currentTrick.get(0).getSuit() - 1]) && suitPossible[(seat + 1) % 4][trumpSuit - 1]);
				// Against an opponent's winning card, trump high if seat + 1 may overtrump, else
				// cheaply; a trump that loses is vetoed.
				if (enemy_tight) {
					return 500 + 5 * c.getRank();
				} else {
					return 500 - (5 * c.getRank());
				}
			} else {
				return -100000;
			}
		} else if (currentTrick.size() == 3) {
			// Last to play: never trump over the partner's winning card; otherwise take the trick
			// with the lowest winning trump.
			if (currentWinner() == (seat + 2) % 4) {
				return -100000;
			} else {
				if (wouldWinTrick(c)) {
					return 500 - (5 * c.getRank());
				} else {
					return -100000;
				}
			}
		}
		return 0;
	}

	/**
	 * Applies the follow-suit rule: if any card matches the led suit only those are eligible,
	 * otherwise (also when leading) source_hand itself is returned.
	 */
	private List<Card> filterLeadSuit(List<Card> source_hand) {
		List<Card> filtered_set = new ArrayList<Card>();
		if (!currentTrick.isEmpty()) {
			for (Card c : source_hand) {
				if (c.getSuit() == currentTrick.get(0).getSuit()) {
					filtered_set.add(c);
				}
			}
			if (!filtered_set.isEmpty()) {
				return filtered_set;
			} else {
				return source_hand;
			}
		} else {
			return source_hand;
		}
	}

	/**
	 * Only lead-suit cards that would take the trick score here; non-winning follows stay at 0 and
	 * so rank above any vetoed winner.
	 */
	private int scoreFollowLead(Card c) {
		if (currentTrick.size() == 0) {
			return 0;
		}
		if (c.getSuit() != currentTrick.get(0).getSuit()) {
			return 0;
		}
		if (!wouldWinTrick(c)) {
			return 0;
		}
		if (currentTrick.size() == 1) {
			// Second to play: win only with a card that nothing unseen can beat.
			if (countHigherRemaining(c) == 0) {
				return (10000 + 5 * c.getRank());
			} else {
				return -100000;
			}
		} else if (currentTrick.size() == 2) {
			if (currentWinner() == (seat + 2) % 4) {
				// Partner led and is winning: overtaking with the next rank up is vetoed; over a
				// partner card below 11 overtake freely, over an honour only with a sure winner.
				if (currentTrick.get(0).getRank() == c.getRank() - 1) {
					return -100000;
				}
				// partner is currently winning
				if (currentTrick.get(0).getRank() < 11) {
					return 10000 + (5 * c.getRank());
				} else {
					// see if we win without risk
					if (countHigherRemaining(c) == 0) {
						return 10000 + 5 * c.getRank();
					} else {
						return -100000;
					}
				}
			} else {
				// An opponent has taken the lead from the partner, so any winning card scores,
				// higher ones more.
				return 10000 + 5 * c.getRank();
			}
		} else if (currentTrick.size() == 3) {
			if (currentWinner() == (seat + 2) % 4) {
				return -100000;
			} else {
				// Last to play: take the trick with the cheapest winning card, but never over the
				// partner.
				return 10000 - (5 * c.getRank());
			}
		}
		return 0;
	}

	private int scoreDiscard(Card c) {
		if (currentTrick.size() == 0) {
			return 0;
		}
		if (c.getSuit() == currentTrick.get(0).getSuit()) {
			return 0;
		}
		if (c.getSuit() == trumpSuit) {
			return 0;
		}
		// Only low plain cards of another suit, rank 10 or below, are scored as discards.
		if (c.getRank() > 10) {
			return 0;
		}
		// Trump was led: discard only if another card of this suit is safe.
		if (currentTrick.get(0).getSuit() == trumpSuit) {
			if (!hasSafeSameSuit(c)) {
				return 0;
			}
		} else {
			if (countSuit(c.getSuit()) == 1 && hasSuitInHand(trumpSuit)) {
				// a single card of this suit while holding trump can be discarded
			} else {
				// otherwise discard only if another card of this suit is safe
				if (!hasSafeSameSuit(c)) {
					return 0;
				}
			}
		}
		// Lowest cards go first: a 3 scores 300 - 15 = 285, a 10 scores 250.
		return (300 - (5 * c.getRank()));
	}

	private int scoreNewLeadSuit(Card c) {
		if (currentTrick.size() > 0) {
			return 0;
		}
		if (c.getSuit() == trumpSuit) {
			return 0;
		}
		if (countSuit(trumpSuit) == 0) {
			return 0;
		} else {
			// Leading from a suit of at most two cards while holding trump can leave this seat
			// void in it, so later leads of that suit can be trumped.
			if (countSuit(c.getSuit()) <= 2) {
				return 200 - (5 * c.getRank());
			} else {
				return 0;
			}
		}
	}

	private int scoreNoHigher(Card c) {
		if (c.getSuit() == trumpSuit) {
			return 0;
		}
		if (currentTrick.size() > 0) {
			return 0;
		}
		// Leading a plain card that nothing unseen can beat earns 500 plus 5 per rank.
		if (countHigherRemaining(c) == 0) {
			return 5 * c.getRank() + 500;
		} else {
			return 0;
		}
	}

	private int scoreTopTrump(Card c) {
		if (c.getSuit() != trumpSuit) {
			return 0;
		}
		if (currentTrick.size() > 0) {
			return 0;
		}
		// A top trump lead earns less than a top plain lead (200 against 500), so sure plain
		// winners are cashed first.
		if (countHigherRemaining(c) == 0) {
			return 5 * c.getRank() + 200;
		} else {
			return 0;
		}
	}

	/**
	 * favours leading a suit the partner is void in while the partner may still
	 * hold trump
	 */
	private int scoreTrumpSignal(Card c) {
		if (currentTrick.size() > 0) {
			return 0;
		}
		if (suitPossible[(seat + 2) % 4][trumpSuit - 1]) {
			// The partner, known void in this suit but possibly holding trump, can trump it; 3000
			// outranks every other lead bonus except scoreEndgameTrump's.
			if (!suitPossible[(seat + 2) % 4][c.getSuit() - 1]) {
				return 3000 - (5 * c.getRank());
			}
		}
		return 0;
	}

	/**
	 * favours leading the suit the partner last discarded while the partner may
	 * still hold trump
	 */
	private int scorePartnerDiscard(Card c) {
		if (currentTrick.size() > 0) {
			return 0;
		}
		if (suitPossible[(seat + 2) % 4][trumpSuit - 1]) {
			if (discardSuit[(seat + 2) % 4] == c.getSuit()) {
				return 1000 - (5 * c.getRank());
			}
		}
		return 0;
	}

	/**
	 * this devises the current trick winner
	 */
	private int currentWinner() {
		return findTrickWinner(currentTrick, (4 + seat - currentTrick.size()) % 4);
	}

	/**
	 * Keeps the index of the card winning so far: a trump beats any plain card, and otherwise only
	 * a higher card of the winning card's suit takes over, so off-suit plain cards never win. The
	 * index becomes a seat counted from lead_player: leader 3 with the winner at index 2 gives
	 * seat 1.
	 */
	private int findTrickWinner(List<Card> trick, int lead_player) {
		int winner_offset = 0;
		for (int i = 0; i < trick.size(); i++) {
			Card c = trick.get(i);
			Card current_winning_card = trick.get(winner_offset);
			if (current_winning_card.getSuit() == trumpSuit) {
				if (c.getSuit() == trumpSuit) {
					if (c.getRank() > current_winning_card.getRank()) {
						winner_offset = i;
					}
				}
			} else {
				if (c.getSuit() == trumpSuit) {
					winner_offset = i;
				} else {
					if (c.getSuit() == current_winning_card.getSuit()) {
						if (c.getRank() > current_winning_card.getRank()) {
							winner_offset = i;
						}
					}
				}
			}
		}
		int player = (lead_player + winner_offset) % 4;
		return player;
	}

	/**
	 * True if another card of c's suit in hand is a sure winner; equals skips c itself.
	 */
	private boolean hasSafeSameSuit(Card c) {
		for (Card d : hand) {
			if (d.equals(c)) {
				continue;
			}
			if (d.getSuit() == c.getSuit()) {
				if (countHigherRemaining(d) == 0) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns the first suit, in order 1–4, with more than two cards; failing that, the two-card
	 * suit with the higher rank sum, keeping the earlier suit on a tie, or suit 1 if no suit has
	 * two. Example: counts 1, 2, 2, 0 with sums 23 and 25 for suits 2 and 3 give suit 3.
	 */
	private static int chooseTrumpSuit(List<? extends Card> hand) {
		int suit_min_count = 2;
		int[][] suit_counts = new int[2][4];
		for (Card c : hand) {
			suit_counts[0][c.getSuit() - 1] += 1;
			suit_counts[1][c.getSuit() - 1] += c.getRank();
		}
		int max_discard_score = 0;
		int discard_suit = 1;
		for (int i = 0; i < 4; i++) {
			if (suit_counts[0][i] > suit_min_count) {
				return i + 1;
			} else if (suit_counts[0][i] == suit_min_count) {
				int discard_score = suit_counts[1][i];
				if (discard_score > max_discard_score) {
					max_discard_score = discard_score;
					discard_suit = i + 1;
				}
			}
		}
		return discard_suit;
	}

	@Override
	public void onHandDealt(int seat) {
		// Resets all per-deal tracking, so this must run before setHand and onCardPlayed for a new
		// deal.
		this.seat = seat;
		completedTricks.clear();
		currentTrick.clear();
		hand.clear();
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				suitPossible[i][j] = true;
			}
		}
		for (int i = 0; i < 4; i++) {
			cardsLeftPerSuit[i] = 13;
			discardSuit[i] = 0;
		}
		trickCounts[0] = 0;
		trickCounts[1] = 0;
	}

	@Override
	public void onHakemSet(int dim2clear) {

	}

	@Override
	public void onHokmSet(int dim1clear) {
		trumpSuit = dim1clear;
	}

	@Override
	public void onCardPlayed(int player, Card card) {
		if (player == seat) {
			// hand.remove relies on Card.equals; only this seat's own cards are held in hand.
			hand.remove(card);
		}
		currentTrick.add(card);
		cardsLeftPerSuit[card.getSuit() - 1]--;

		/* mark suit possible */
		suitPossible[player][card.getSuit() - 1] = true;

		/*
		 * track discards and counters
		 */
		if (currentTrick.size() > 1) {
			if (card.getSuit() != currentTrick.get(0).getSuit()) {
				// player is void in the led suit
				suitPossible[player][currentTrick.get(0).getSuit() - 1] = false;
				if (card.getSuit() != trumpSuit) {
					discardSuit[player] = card.getSuit();
				}
			} else if (card.getRank() < currentTrick.get(0).getRank() && currentTrick.get(0).getRank() > 10 && card.getRank() > 10) {
				// an honour played under a led honour: treat the player as out of the suit
				suitPossible[player][currentTrick.get(0).getSuit() - 1] = false;
			}
		}

		/* track what's left per suit */
		if (cardsLeftPerSuit[card.getSuit() - 1] <= 0) {
			// Runs after the play marked this suit possible for the player, so a spent suit still
			// ends false for every seat.
			for (int i = 0; i < 4; i++) {
				// nobody can have it
				suitPossible[i][card.getSuit() - 1] = false;
			}
		}

		if (currentTrick.size() == 4) {
			// the trick is complete: store its cards by seat, starting after the last player
			Card[] trick_cards = new Card[4];
			// The last player is player, so the leader is player + 1 and the i-th card belongs to
			// seat (player + 1 + i) % 4; player 2 last stores cards at seats 3, 0, 1, 2.
			for (int j = player + 1; j < player + 5; j++) {
				trick_cards[j % 4] = this.currentTrick.get(j - player - 1);
			}
			int lead_player = (player + 1) % 4;
			// Must run before currentTrick is cleared, since it reads that list.
			int winning_player = this.findTrickWinner(currentTrick, lead_player);
			Hand h = new Hand(trick_cards, lead_player, winning_player);
			completedTricks.add(h);
			currentTrick.clear();
			// Seats of equal parity are partners, so the team counter is chosen by comparing
			// Hand.round's parity with this seat's.
			if (h.round % 2 == seat % 2) {
				trickCounts[0]++;
			} else {
				trickCounts[1]++;
			}
		}
	}

	@Override
	public int chooseHokm(List<? extends Card> hand) {
		int trump = TrickPlayer.chooseTrumpSuit(hand);
		return trump;
	}

	@Override
	public void setHand(List<? extends Card> hand) throws Exception {
		// The hand must be empty first, which onHandDealt guarantees. A second deal without clearing
		// throws.
		if (!this.hand.isEmpty()) {
			throw new Exception("this should never happen and needs investigation");
		}
		this.hand.addAll(hand);
	}

	@Override
	public Card chooseCard() {
		// find the best scoring card
		HashMap<Card, Integer> scoremap = new HashMap<Card, Integer>();
		int max_score = -10000000;
		Card max_card = null;
		List<Card> filtered_hand = filterLeadSuit(this.hand);
		for (Card c : filtered_hand) {
			int score = scoreCard(c);
			scoremap.put(c, score);
			// Strict < keeps the first card among equal scores; with an empty hand max_card stays
			// null.
			if (max_score < score) {
				max_score = score;
				max_card = c;
			}
		}
		return max_card;
	}

}
