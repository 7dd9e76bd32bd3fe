/*
 * Builds one randomized phrase puzzle from repository data. fetchPhrase draws two indices in 0
 * until 4, reads a first record, takes a phrase from it, then asks the reader for a second record
 * tied to that phrase and to the first record's owner. If either record is null it draws again. It
 * then fills a 4x4 answer grid and a shuffled hint list from both records.
 */
package app.ui.phrase

import android.util.Log
import app.cache.entity.Record
import app.phrase.model.Answer
import app.phrase.model.PhraseInfo
import app.phrase.model.Token
import app.codec.builder.helper.ByteDecoderHelper as LogUtil
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

private const val WHOLE = 4

class PhraseDataFetcher(
  private val repository: PhraseModule,
) {

  suspend fun fetchPhrase(): PhraseInfo {
    val WHOLE_WEIGHT = 1.0F

    // 任一步取不到数据时重新随机并重试
    while (true) {
      // Column index of the correct cell, later passed as currentIndex.
      val hit = 0.until(WHOLE).random() // 命中柱
      // Row index of the correct cell, later passed as totalCount.
      val critical = 0.until(WHOLE).random()

      val tag = StringDecoder.decode(byteArrayOf(), 25)
      val builder = StringBuilder()
      builder.append(StringDecoder.decode(byteArrayOf(), 187))
      builder.append(hit)
      LogUtil.appendDecoded(byteArrayOf(), 225, builder, critical)
      Log.i(tag, builder.append(StringDecoder.decode(byteArrayOf(), 158)).append(WHOLE_WEIGHT).toString())

      // 选中关键词
      val critical_pick: Record? = repository.getReader().getStore()
      Log.i(
        ByteStringDecoder.decode(byteArrayOf(), 30),
        ByteStringDecoder.decode(byteArrayOf(), 20) + critical_pick
      )
      // A missing record restarts the loop with fresh indices rather than failing.
      if (critical_pick == null) {
        Log.i(StringDecoder.decode(byteArrayOf(), 151), StringDecoder.decode(byteArrayOf(), 109))
        continue
      }

      // 选中从关键词
      val critical_phrase = repository.pickPhrase(critical_pick, critical)
      Log.i(
        StringDecoder.decode(byteArrayOf(), 235),
        StringDecoder.decode(byteArrayOf(), 242) + critical_phrase
      )

      // 继续选择另一条包含从关键词的记录
      val hit_pick: Record? = repository.getReader().create(
        seed = hit,
        mode = critical_phrase,
        phase = critical_pick.owner,
        pass = WHOLE_WEIGHT
      )
      Log.i(
        ByteStringDecoder.decode(byteArrayOf(), 194),
        StringDecoder.decode(byteArrayOf(), 159) + hit_pick
      )
      // Same retry: both records must exist before the grid is built.
      if (hit_pick == null) {
        Log.i(ByteStringDecoder.decode(byteArrayOf(), 135), StringDecoder.decode(byteArrayOf(), 253))
        continue
      }

      // 根据以上线索拼接出一个候选数据集合
      val answers = ArrayList<Answer>()
      for (i in 0 until WHOLE) {
        for (j in 0 until WHOLE) {
          if (i == critical && j == hit) {
            // Uses the same arguments as critical_phrase.
            answers.add(
              Answer(
                text = repository.pickPhrase(critical_pick, i),
                correct = true
              )
            )
          } else if (i == critical) {
            answers.add(Answer(text = repository.pickPhrase(hit_pick, j)))
          } else if (j == hit) {
            answers.add(Answer(text = repository.pickPhrase(critical_pick, i)))
          } else {
            answers.add(Answer(text = null))
          }
        }
      }

      // 补充候选
      val phrases = repository.getReader()
        .queryList(
          seed = hit,
          phase = critical_phrase,
          limit = WHOLE-1,
          pass = WHOLE_WEIGHT
        ) ?: throw NullPointerException(
          StringDecoder.decode(byteArrayOf(), 239)
        )
      val candidates = ArrayList<Token>()
      for (phrase in phrases) {
        candidates.add(Token(label = phrase))
      }
      // The inclusive range allows appending at the end; with 3 phrases the chosen phrase lands at
      // 0..3 of 4 hints.
      candidates.add(
        (0..phrases.size).random(),
        Token(label = critical_phrase)
      )
      return PhraseInfo(
        currentIndex = hit,
        totalCount = critical,
        firstSpan = critical_pick,
        secondSpan = hit_pick,
        phraseText = critical_phrase,
        examples = answers,
        hints = candidates
      )
    }
  }
}
